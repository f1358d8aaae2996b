/*
 * Serves the shared-housing search screen with three independent requests: the filter options, a
 * city's areas and the matching listings. None depends on another inside this class, so the view
 * decides the order and feeds the values the user picks back into getHouseList. Each result goes,
 * as a raw string, to its own pair of success and failure callbacks.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.FindHouseView;

public class FindHousePresenter extends BasePresenter<FindHouseView> {

    public FindHousePresenter(FindHouseView mvpView) {
        super(mvpView);
    }

    /**
     * 搜索合租房屏 筛选列表
     */
    public void getHouseFilter(Context context) {
        // The filter set is requested with a fixed type "1", and unlike the listing request its
        // callback is built with false as the second argument.
        addSubscription(CommonAclient.getApiService(context, false).getHouseFilter("1"), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getHouseFilterSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getHouseFilterFailed();
            }
        });
    }

    /**
     * 搜索合租房屏 房源列表
     */
    public void getHouseList(Context context, String keyword, String city, String type, String area_id,
                             String minprice, String maxprice, String housetype, String minarea,
                             String maxarea, String orientation, String trimstate, String ordertype, String page,
                             String pagesize) {
        // All fourteen values are strings forwarded positionally, so their order must match
        // getHouseList on the API service; paging is driven by the caller through page and
        // pagesize, for example page "2" with pagesize "10" asks for the second page.
        addSubscription(CommonAclient.getApiService(context, false).getHouseList(keyword, city, type, area_id, minprice,
                maxprice, housetype, minarea, maxarea, orientation, trimstate, ordertype, page, pagesize), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getHouseListSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getHouseListFailed();
            }
        });
    }

    /**
     * 房源筛选区域列表
     */
    public void getCityArea(Context context, String city) {
        // Areas are fetched per city and reported through their own callbacks, apart from the
        // listings.
        addSubscription(CommonAclient.getApiService(context, false).getCityArea(city), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getCityAreaSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getCityAreaFailed();
            }
        });
    }

}
