/*
 * Fetches the about-us config text and a single news item, handing each raw string response
 * straight to the view's shared success or failure callback.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.CommonView;

public class AboutUsPresenter extends BasePresenter<CommonView> {

    public AboutUsPresenter(CommonView mvpView) {
        super(mvpView);
    }

    /**
     * Asks getConfig for the fixed type "about"; the login and password-reset presenters use the
     * same getConfig call with a type chosen by their caller.
     */
    public void aboutUs(Context context) {
        addSubscription(CommonAclient.getApiService(context, false).getConfig("about"), new SubscriberCallBack<String>(context, true) {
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

    /**
     * Reports through the same getRequestSuccess and getRequestFailed as aboutUs, so a view that
     * issues both must tell the answers apart from the data itself.
     */
    public void getNewsDetail(Context context, String newsId) {
        addSubscription(CommonAclient.getApiService(context, false).getNewsDetail(newsId), new SubscriberCallBack<String>(context, true) {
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
