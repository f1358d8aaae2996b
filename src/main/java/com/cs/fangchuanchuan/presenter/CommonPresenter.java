/*
 * Sends a union id to the common endpoint and passes the raw response or a bare failure to the
 * view.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.CommonView;

public class CommonPresenter extends BasePresenter<CommonView> {

    public CommonPresenter(CommonView mvpView) {
        super(mvpView);
    }

    public void getCommon(Context context, String unionId) {
        // No token is attached here; the union id comes from the caller and is forwarded
        // unchanged.
        addSubscription(CommonAclient.getApiService(context, false).common(unionId), new SubscriberCallBack<String>(context, true) {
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
