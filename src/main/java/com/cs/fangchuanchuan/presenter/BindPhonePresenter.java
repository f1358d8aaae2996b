/*
 * Drives phone binding for a WeChat sign-in: sendCode asks the server to send a code tagged
 * "bind", and bindPhone then registers the WeChat profile together with the phone and a code. Each
 * step reports to its own pair of view callbacks with the raw response string. The presenter keeps
 * no state between the two calls.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.BindPhoneVew;

public class BindPhonePresenter extends BasePresenter<BindPhoneVew> {

    public BindPhonePresenter(BindPhoneVew mvpView) {
        super(mvpView);
    }

    public void sendCode(Context context, String phone) {
        // The "bind" purpose separates this code from the "resetpwd" and "mobilelogin" codes
        // requested through the same sendCode call in other presenters.
        addSubscription(CommonAclient.getApiService(context, false).sendCode(phone,"bind"), new SubscriberCallBack<String>(context, true) {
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

    /**
     * Arguments reach wxRegister in a different order from this signature: mobile, code, open id,
     * then headImg before nickName, with the login type fixed to "wechat".
     */
    public void bindPhone(Context context, String wechatOpenId, String unionId, String nickName, String headImg, String mobile, String code) {
        // unionId is not sent: wxRegister has no field for it. No invite code is asked for.
        addSubscription(CommonAclient.getApiService(context, false).wxRegister(mobile,code,wechatOpenId,headImg,nickName,"","wechat"), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.bindPhoneSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.bindPhoneFailed();
            }
        });
    }
}
