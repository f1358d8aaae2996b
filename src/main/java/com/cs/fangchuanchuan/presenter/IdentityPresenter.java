/*
 * Calls getIdentity with no arguments or token and passes the raw response or a bare failure to
 * the view.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.CommonView;

public class IdentityPresenter extends BasePresenter<CommonView> {

    public IdentityPresenter(CommonView mvpView) {
        super(mvpView);
    }

    public void getIdentity(Context context) {
        // Uses the generic CommonView callbacks, so the view learns nothing about the request
        // beyond the raw data string or a failure call.
        addSubscription(CommonAclient.getApiService(context, false).getIdentity(), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getRequestSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getRequestFailed();
            }
        });
    }
}
