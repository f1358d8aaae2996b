package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.HomepageVew;

/**
 * Loads homepage listings for a city, area, sort order and page.
 */
public class HomepagePresenter extends BasePresenter<HomepageVew> {

    public HomepagePresenter(HomepageVew mvpView) {
        super(mvpView);
    }

    public void getHomepage(Context context, String city_id, String area, String sort_str, String page) {
        // page is a String like the other filters, so callers format the page number themselves.
        addSubscription(CommonAclient.getApiService(context, false).getHomepage(city_id, area, sort_str, page), new SubscriberCallBack<String>(context, true) {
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
