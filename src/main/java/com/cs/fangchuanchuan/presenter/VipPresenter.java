/*
 * Requests the VIP set meals, a config entry by type, and the VIP advantages. Each call is
 * independent and subscribed through addSubscription. Each hands the raw response to its own
 * success callback and any error to its own failed callback.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.VipView;

/**
 * vip权益
 */
public class VipPresenter extends BasePresenter<VipView> {

    public VipPresenter(VipView mvpView) {
        super(mvpView);
    }

    /**
     * Takes no token, so the set meals are fetched the same way whatever is stored.
     */
    public void getVipSetMeal(Context context) {
        addSubscription(CommonAclient.getApiService(context, false).getVipSetMeal(), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getSetMealSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getSetMealFailed();
            }
        });
    }

    /**
     * This is the same request as MainPresenter.getConfig. As there, type is not returned with the
     * result.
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

    /**
     * Passes true to getApiService, like getConfig. getVipSetMeal passes false.
     */
    public void getVipAdvantage(Context context) {
        addSubscription(CommonAclient.getApiService(context, true).getVipAdvantage(), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getAdvantageSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getAdvantageFailed();
            }
        });
    }
}
