/*
 * Requests user info for a token passed in by the caller, and a config entry selected by type.
 * Each request is registered with the base presenter through addSubscription. The raw response
 * string goes unparsed to the matching success method on the view, and any error goes to the
 * matching failed method.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.MainVew;

public class MainPresenter extends BasePresenter<MainVew> {
    public MainPresenter(MainVew mvpView) {
        super(mvpView);
    }

    /**
     * Unlike MinePresenter.getMyInfo, the token comes from the caller rather than from storage,
     * and getApiService is called with true instead of false.
     */
    public void getMyInfo(Context context, String strToken) {
        addSubscription(CommonAclient.getApiService(context, true).getMyInfo(strToken), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getMyInfoSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getMyInfoFailed();
            }
        });
    }

    /**
     * type is not passed back with the result, so if several types are requested, getConfigSuccess
     * alone cannot tell which type an answer belongs to.
     */
    public void getConfig(Context context,String type) {
        addSubscription(CommonAclient.getApiService(context, true).getConfig(type), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getConfigSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getConfigFailed();
            }
        });
    }
}
