/*
 * Fetches all messages using the token held in SharedPreferencesManager. It passes the raw
 * response, or a failure call, to the view.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.view.MessageView;

/**
 * 消息首页
 */
public class MessagePresenter extends BasePresenter<MessageView> {

    public MessagePresenter(MessageView mvpView) {
        super(mvpView);
    }

    public void getAllMessage(Context context) {
        // The token is read from SharedPreferencesManager on each call rather than kept in a
        // field, so each call uses whatever is stored at that moment.
        addSubscription(CommonAclient.getApiService(context, false).getAllMessage(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getAllMessageSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getAllMessageFailed();
            }
        });
    }

}
