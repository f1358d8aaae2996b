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
     * page and pagesize are forwarded as strings exactly as given. The token comes from the caller
     * rather than from storage.
     */
    public void getMyRelease(Context context, String token, String page, String pagesize) {
        addSubscription(CommonAclient.getApiService(context, false).getMyRelease(token, page, pagesize), new SubscriberCallBack<String>(context, true) {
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
     * Sends houseId with the token from the caller, as getMyRelease does.
     */
    public void deleteMyRelease(Context context, String token, String houseId) {
        addSubscription(CommonAclient.getApiService(context, false).deleteMyRelease(token, houseId), new SubscriberCallBack<String>(context, true) {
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
