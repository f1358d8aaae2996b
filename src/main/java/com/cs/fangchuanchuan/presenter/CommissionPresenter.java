/*
 * Loads the signed-in user's commission list and forwards the raw response string to the view, or
 * signals failure with no detail.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.view.CommissionView;

public class CommissionPresenter extends BasePresenter<CommissionView> {

    public CommissionPresenter(CommissionView mvpView) {
        super(mvpView);
    }

    public void getCommissionList(Context context) {
        // Only the stored token is sent, read at call time; the presenter neither parses nor
        // caches the list, so each call makes a fresh request.
        addSubscription(CommonAclient.getApiService(context, false).getCommissionList(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getCommissionSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getCommissionFailed();
            }
        });
    }
}
