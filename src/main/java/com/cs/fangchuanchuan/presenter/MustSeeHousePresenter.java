/*
 * Loads the details of one listing and a contact number for it, both keyed by houseId. Each
 * request is registered through addSubscription. Each is answered by calling the view with the raw
 * response string or a failure call.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.view.MustSeeHouseView;

/**
 * 必看房源
 *
 */
public class MustSeeHousePresenter extends BasePresenter<MustSeeHouseView> {

    public MustSeeHousePresenter(MustSeeHouseView mvpView) {
        super(mvpView);
    }

    /**
     * No token is sent, so this details request does not depend on a stored login.
     */
    public void getMustHouseDetail(Context context, String houseId) {
        addSubscription(CommonAclient.getApiService(context, false).getMustHouseDetail(houseId), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getMustSeeHouseSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getMustSeeHouseFailed();
            }
        });
    }

    /**
     * Unlike getMustHouseDetail, this sends the stored token along with houseId. The unparsed
     * string comes back through getVirtualMobileSuccess.
     */
    public void getVirtualMobile(Context context, String houseId) {
        addSubscription(CommonAclient.getApiService(context, false).getVirtualMobile(SharedPreferencesManager.getToken(), houseId), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getVirtualMobileSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getVirtualMobileFailed();
            }
        });
    }

}
