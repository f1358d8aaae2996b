/*
 * Gathers what a house search needs: filter options by type, the areas of a city, hot searches,
 * and the filtered, paged house list. Every method subscribes through addSubscription. Each routes
 * the unparsed response to its own pair of view callbacks, so results of requests in flight
 * together do not mix.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.SearchVew;

public class SearchPresenter extends BasePresenter<SearchVew> {

    public SearchPresenter(SearchVew mvpView) {
        super(mvpView);
    }

    /**
     * Passes false to SubscriberCallBack, as getCityArea does. getHouseList and hotSearch pass
     * true.
     */
    public void getHouseFilter(Context context, String type) {
        addSubscription(CommonAclient.getApiService(context, false).getHouseFilter(type), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getHouseFilterSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getHouseFilterFailed();
            }
        });
    }

    /**
     * All fourteen criteria are strings passed to the service in exactly this order. No value is
     * checked or defaulted here, so an empty or null criterion is forwarded as is.
     */
    public void getHouseList(Context context,
                             String keyword,
                             String city,
                             String type,
                             String area_id,      //区域
                             String minprice,
                             String maxprice,
                             String housetype,
                             String minarea,
                             String maxarea,
                             String orientation,
                             String trimstate,
                             String ordertype,
                             String page,
                             String pagesize) {
        // The argument order must match the service method's parameters. Because all of them are
        // Strings, a swap such as minprice with maxprice would still compile.
        addSubscription(CommonAclient.getApiService(context, false).
                getHouseList(keyword, city, type, area_id, minprice, maxprice, housetype, minarea, maxarea, orientation, trimstate, ordertype, page, pagesize), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getHouseListSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getHouseListFailed();
            }
        });
    }

    /**
     * Takes the city, where getHouseFilter takes the type. Each reports to its own callbacks, so
     * both can be requested together.
     */
    public void getCityArea(Context context, String city) {
        addSubscription(CommonAclient.getApiService(context, false).getCityArea(city), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getCityAreaSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getCityAreaFailed();
            }
        });
    }

    /**
     * Takes no arguments, so the hot-search request depends on neither city nor login.
     */
    public void hotSearch(Context context) {
        addSubscription(CommonAclient.getApiService(context, false).hotSearch(), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.hotSearchSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.hotSearchFailed();
            }
        });
    }

}
