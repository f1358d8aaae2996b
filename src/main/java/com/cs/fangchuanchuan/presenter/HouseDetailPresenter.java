/*
 * Serves the house detail screen with two requests keyed by the same house id: the listing's
 * details and a virtual phone number. Both send the token read from SharedPreferencesManager at
 * call time and report the raw response string to separate view callbacks.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.view.HouseDetailView;

public class HouseDetailPresenter extends BasePresenter<HouseDetailView> {

    public HouseDetailPresenter(HouseDetailView mvpView) {
        super(mvpView);
    }

    /**
     * 房源详情
     */
    public void getHouseDetail(Context context, String house_id) {
        // Nothing here checks house_id, so an empty id is still sent along with the token.
        addSubscription(CommonAclient.getApiService(context, false).getHouseDetail(SharedPreferencesManager.getToken(), house_id), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getHouseDetailSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getHouseDetailFailed();
            }
        });
    }

    /**
     * 房东中介虚拟电话
     */
    public void getVirtualMobile(Context context, String house_id) {
        // Fetched apart from the details; a failure here reaches getVirtualMobileFailed and leaves
        // the detail callbacks untouched.
        addSubscription(CommonAclient.getApiService(context, false).getVirtualMobile(SharedPreferencesManager.getToken(), house_id), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getVirtualMobileSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getVirtualMobileFailed();
            }
        });
    }


}
