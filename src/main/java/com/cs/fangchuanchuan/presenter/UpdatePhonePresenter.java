/*
 * Supports changing the phone number: requesting a code, checking a phone with its old code, and
 * submitting the new phone with its code. Only updatePhone reads the stored token. checkPhone and
 * updatePhone both report through requestSuccess and requestFailed, so the view must remember
 * which step it started in order to act on a result.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.view.UpdatePhoneView;

public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneView> {

    public UpdatePhonePresenter(UpdatePhoneView mvpView) {
        super(mvpView);
    }

    /**
     * Sends the "changemobile" purpose, where RegisterPresenter.sendCode sends "register". A code
     * requested here is therefore tied to this flow, not to registration.
     */
    public void sendCode(Context context, String phone) {
        addSubscription(CommonAclient.getApiService(context, false).sendCode(phone, "changemobile"), new SubscriberCallBack<String>(context, true) {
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
     * 校验手机号，旧验证码
     *
     * @param context
     * @param phone
     * @param oldCode
     */
    public void checkPhone(Context context, String phone, String oldCode) {
        // phone and oldCode go to the service unchanged. Success or failure comes back through the
        // same callbacks that updatePhone uses.
        addSubscription(CommonAclient.getApiService(context, false).checkPhone(phone, oldCode), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.requestSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.requestFailed();
            }
        });
    }

    /**
     * Calls the three-argument updateUserInfo with the stored token, the phone and the code. It
     * does not use the nickname-only overload that UpdateUserInfoPresenter calls.
     */
    public void updatePhone(Context context, String phone, String phoneCode) {
        addSubscription(CommonAclient.getApiService(context, false).updateUserInfo(SharedPreferencesManager.getToken(), phone, phoneCode), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.requestSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.requestFailed();
            }
        });
    }
}
