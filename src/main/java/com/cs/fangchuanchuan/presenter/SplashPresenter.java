/*
 * Requests a single URL with no arguments. It passes the raw response, or a failure call, to the
 * view.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.SplashView;

public class SplashPresenter extends BasePresenter<SplashView> {
    public SplashPresenter(SplashView mvpView) {
        super(mvpView);
    }

    /**
     * No token or other input is sent, so this request does not rely on a stored login.
     */
    public void getSmUrl(Context context) {
        addSubscription(CommonAclient.getApiService(context, false).getSmUrl(), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getSmUrlSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getSmUrlFailed();
            }
        });
    }
}
