package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.MyReleaseView;

/**
 * 我发布的房源
 *
 */
public class MyRealeasePresenter extends BasePresenter<MyReleaseView> {


    public MyRealeasePresenter(MyReleaseView mvpView) {
        super(mvpView);
    }

    /**
     * status and page are forwarded as strings exactly as given. The token comes from the caller
     * rather than from storage.
     */
    public void getMyRelease(Context context, String token, String status, String page) {
        addSubscription(CommonAclient.getApiService(context, false).getMyRelease(token, status, page), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getMyReleaseSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getMyReleaseFailed();
            }
        });
    }

    /**
     * Sends houseId and status but no token, unlike getMyRelease.
     */
    public void deleteMyRelease(Context context, String houseId, String status) {
        addSubscription(CommonAclient.getApiService(context, false).deleteMyRelease(houseId, status), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.deleteMyReleaseSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.deleteMyReleaseFailed();
            }
        });
    }
}
