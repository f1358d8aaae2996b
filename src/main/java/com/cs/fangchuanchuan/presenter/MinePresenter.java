/*
 * Requests user info, unread messages and account sign-out. Each method reads the stored token
 * from SharedPreferencesManager when it is called and registers the request through
 * addSubscription. It then forwards either the raw response string or a failure call to the view.
 * The presenter keeps no state of its own between calls.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.view.MineVew;

public class MinePresenter extends BasePresenter<MineVew> {
    public MinePresenter(MineVew mvpView) {
        super(mvpView);
    }

    /**
     * This is the same service call as MainPresenter.getMyInfo, but it uses the stored token and
     * passes false to getApiService.
     */
    public void getMyInfo(Context context) {
        addSubscription(CommonAclient.getApiService(context, false).getMyInfo(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getMyInfoSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getMyInfoFailed();
            }
        });
    }

    public void getUnreadMessage(Context context) {
        // Passes false to SubscriberCallBack, as loginoutAccount does and getMyInfo does not. Keep
        // that flag if this method is copied.
        addSubscription(CommonAclient.getApiService(context, false).getUnreadMessage(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getUnreadMsgSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getUnreadMsgFailed();
            }
        });
    }

    /**
     * Nothing here clears the stored token. Any local sign-out cleanup after
     * loginoutAccountSuccess therefore happens in the view.
     */
    public void loginoutAccount(Context context){
        addSubscription(CommonAclient.getApiService(context,false).loginoutAccount(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String result) {
                mvpView.loginoutAccountSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.loginoutAccountFailed();
            }
        });
    }
}
