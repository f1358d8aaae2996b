/*
 * Offers the login screen's sign-in routes: mobile with code, mobile with password, WeChat and QQ,
 * plus sending the login code and loading config text by type. Code and password logins share
 * loginSuccess and loginFailed, while WeChat and QQ each have their own pair. Each method issues
 * one request and forwards the raw response string unparsed; no state is kept between calls, so
 * sendCode and codeLogin are linked only by the code the caller passes.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.LoginVew;

public class LoginPresenter extends BasePresenter<LoginVew> {

    public LoginPresenter(LoginVew mvpView) {
        super(mvpView);
    }

    /**
     * Passes the type back with the result so the view can tell which config text arrived.
     */
    public void getConfig(Context context, String type) {
        addSubscription(CommonAclient.getApiService(context, false).getConfig(type), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getProtocalSuccess(data,type);
            }

            @Override
            protected void onError() {
                mvpView.getProtocalFailed();
            }
        });
    }

    public void codeLogin(Context context, String mobile, String code) {
        addSubscription(CommonAclient.getApiService(context, false).codeLogin(mobile, code), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.loginSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.loginFailed();
            }
        });
    }

    /**
     * Sends only the WeChat open id with the login type "wechat", the same type BindPhonePresenter
     * uses when registering an open id.
     */
    public void wxLogin(Context context, String wechatOpenId) {
        addSubscription(CommonAclient.getApiService(context, false).wxLogin(wechatOpenId,"wechat"), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.wechatLoginSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.wechatLoginFailed();
            }
        });
    }

    /**
     * The QQ open id and access token are forwarded as given and nothing is stored here.
     */
    public void qqLogin(Context context, String openId, String accessToken) {
        addSubscription(CommonAclient.getApiService(context, false).qqLogin(openId, accessToken), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.qqLoginSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.qqLoginFailed();
            }
        });
    }

    /**
     * Shares loginSuccess and loginFailed with codeLogin, so the view handles both results the
     * same way.
     */
    public void passwordLogin(Context context, String phone, String password) {
        addSubscription(CommonAclient.getApiService(context, false).passwordLogin(phone, password), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.loginSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.loginFailed();
            }
        });
    }


    /**
     * The "mobilelogin" tag asks for a login code; success goes to getCode rather than to a
     * getCodeSuccess callback.
     */
    public void sendCode(Context context, String mobile) {
        addSubscription(CommonAclient.getApiService(context, false).sendCode(mobile, "mobilelogin"), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getCode(data);
            }

            @Override
            protected void onError() {
                mvpView.getCodeFailed();
            }
        });
    }
}
