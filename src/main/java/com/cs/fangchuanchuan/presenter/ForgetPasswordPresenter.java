/*
 * Runs the password reset flow: sendCode requests a code tagged "resetpwd" for a mobile number,
 * and resetPassword submits the new password with that mobile and code. getConfig loads a config
 * text of the caller's type for the same screen. Each request reports to its own pair of view
 * callbacks with the raw response string.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.ForgetPasswordView;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {

    public ForgetPasswordPresenter(ForgetPasswordView mvpView) {
        super(mvpView);
    }

    public void sendCode(Context context, String mobile) {
        // The "resetpwd" tag keeps this code apart from binding and login codes that use the same
        // endpoint.
        addSubscription(CommonAclient.getApiService(context, false).sendCode(mobile,"resetpwd"), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getCodeSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getCodeFailed();
            }
        });
    }

    public void resetPassword(Context context, String newPassword, String mobile, String code) {
        // New password, mobile and code are sent exactly as given; no checks are made here.
        addSubscription(CommonAclient.getApiService(context, false).resetPassword(newPassword,mobile,code), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.resetPasswordSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.resetPasswordFailed();
            }
        });
    }

    /**
     * The type is handed back in getProtocalSuccess so the view can tell which text arrived when
     * it asks for more than one type.
     */
    public void getConfig(Context context, String  type) {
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
}
