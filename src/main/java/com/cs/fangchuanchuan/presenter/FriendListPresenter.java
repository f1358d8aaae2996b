/*
 * Fetches a friend list and passes the raw response or a bare failure to the view.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.FriendListView;

/**
 * Loads the friend list of the user whose token the caller passes.
 */
public class FriendListPresenter extends BasePresenter<FriendListView> {

    public FriendListPresenter(FriendListView mvpView) {
        super(mvpView);
    }


    public void getFriendList(Context context, String token) {
        // Unlike the presenters that read SharedPreferencesManager, this one sends exactly the
        // token it is given, so the caller chooses which token applies.
        addSubscription(CommonAclient.getApiService(context, false).getFriendList(token), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getFriendListSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getFriendListFailed();
            }
        });
    }


}
