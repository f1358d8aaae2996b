/*
 * Requests the register protocol with no arguments. It hands the raw response to a generic
 * CommonView through getRequestSuccess or getRequestFailed.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.CommonView;

public class RegisterProtocolPresenter extends BasePresenter<CommonView> {

    public RegisterProtocolPresenter(CommonView mvpView) {
        super(mvpView);
    }

    /**
     * Differs from RegisterPresenter.getConfig in taking no type and in reporting through the
     * generic view methods.
     */
    public void getRegisterProtocol(Context context) {
        addSubscription(CommonAclient.getApiService(context, false).getRegisterProtocol(), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getRequestSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getRequestFailed();
            }
        });
    }

}
