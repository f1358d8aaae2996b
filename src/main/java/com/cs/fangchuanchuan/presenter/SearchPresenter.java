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
    public void getHouseFilter(Context context, String cityId) {
        addSubscription(CommonAclient.getApiService(context, false).getHouseFilter(cityId), new SubscriberCallBack<String>(context, false) {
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
     * Every filter is a String and is forwarded positionally in the order declared here. Because
     * the types match, swapping two filters would still compile and send wrong values. page is a
     * string too.
     */
    public void getHouseList(Context context,
                             String area,      //区域
                             String cityId,
                             String hx_Min,        //最小户型
                             String hx_Max,        //最大户型
                             String house_rent_type, //出租类型
                             String key,
                             String price_Min,
                             String price_Max,
                             String sex,
                             String street,         //街道
                             String sub_plate,
                             String sub_plate_real,
                             String huilang,
                             String page) {
        addSubscription(CommonAclient.getApiService(context, false).
                getHouseList(area, cityId, hx_Min, hx_Max, house_rent_type, key, price_Min, price_Max, sex, street, sub_plate, sub_plate_real, huilang, page), new SubscriberCallBack<String>(context, true) {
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
     * Takes the same cityId input as getHouseFilter. Each reports to its own callbacks, so both
     * can be requested together.
     */
    public void getCityArea(Context context, String cityId) {
        addSubscription(CommonAclient.getApiService(context, false).getCityArea(cityId), new SubscriberCallBack<String>(context, false) {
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
     * Sends neither a city nor a token.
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
