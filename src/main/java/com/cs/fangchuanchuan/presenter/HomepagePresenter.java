/*
 * Forwards page, page size, type and city to getHomepage without a token and reports the raw
 * response string to the view's getHomepageTop callbacks.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.HomepageVew;

/**
 * Loads a page of homepage listings of one type for a city.
 */
public class HomepagePresenter extends BasePresenter<HomepageVew> {

    public HomepagePresenter(HomepageVew mvpView) {
        super(mvpView);
    }

    public void getHomepage(Context context, String page, String pagesize, String type, String city) {
        // Paging values are strings passed unchanged, so the caller tracks the page number; every
        // page, not only the first, lands in getHomepageTop.
        addSubscription(CommonAclient.getApiService(context, false).getHomepage(page, pagesize, type, city), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {

                mvpView.getHomepageTop(data);
            }

            @Override
            protected void onError() {

                mvpView.getHomepageTopFailed();
            }
        });

    }
}
