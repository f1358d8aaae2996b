/*
 * Backs registration and password recovery. It fetches a config entry by type, requests a
 * verification code, registers, and verifies a phone with its code. None of these calls sends a
 * token. Each subscribes through addSubscription and sends the raw response to the view. register
 * and phoneVerify share the same pair of view callbacks.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.RegisterView;

/**
 * 注责,忘记密码
 */
public class RegisterPresenter extends BasePresenter<RegisterView> {

    public RegisterPresenter(RegisterView mvpView) {
        super(mvpView);
    }

    /**
     * type is handed back together with the result. One getProtocalSuccess callback can therefore
     * tell apart answers for different types requested in turn.
     */
    public void getConfig(Context context, String type) {
        addSubscription(CommonAclient.getApiService(context, false).getConfig(type), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getProtocalSuccess(result, type);
            }

            @Override
            protected void onError() {
                mvpView.getProtocalFailed();
            }
        });
    }

    public void sendCode(Context context, String phone) {
        // The fixed "register" argument is what separates this from UpdatePhonePresenter.sendCode,
        // which sends "changemobile" for the same phone field.
        addSubscription(CommonAclient.getApiService(context, false).sendCode(phone, "register"), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getCodeSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getCodeFailed();
            }
        });
    }

    /**
     * inviateCode is forwarded as given, with no null or empty check here.
     */
    public void register(Context context, String phone, String code, String password, String inviateCode) {
        addSubscription(CommonAclient.getApiService(context, false).register(phone, code, password, inviateCode), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.registerSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.registerFailed();
            }
        });
    }

    /**
     * Reuses registerSuccess and registerFailed, so the view must track whether it started
     * register or phoneVerify to read the result correctly.
     */
    public void phoneVerify(Context context, String phone, String code) {
        addSubscription(CommonAclient.getApiService(context, false).phoneVerify(phone, code), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.registerSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.registerFailed();
            }
        });
    }
}
