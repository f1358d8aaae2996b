/*
 * Loads one page of messages, and deletes a single message, for the message list view. Both
 * requests take the token from the caller and are registered through addSubscription. Each routes
 * the unparsed response string to the view's success method, or calls its failed method on error,
 * so all parsing and list updates happen in the view.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.MessageListView;

/**
 * 消息列表
 */
public class MessageListPresenter extends BasePresenter<MessageListView> {

    public MessageListPresenter(MessageListView mvpView) {
        super(mvpView);
    }

    /**
     * token and page go to the service unchanged, and the raw response string goes to the view
     * without parsing.
     */
    public void getMessageList(Context context, String token, String page) {
        addSubscription(CommonAclient.getApiService(context, false).getMessageList(token, page), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getMessageListSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getMessageListFailed();
            }
        });
    }

    /**
     * The raw delete response goes to messageDeleteSuccess. Nothing here reloads the list, so any
     * refresh after a delete is up to the view.
     */
    public void messageDelete(Context context, String token, String messageId) {
        addSubscription(CommonAclient.getApiService(context, false).messageDelete(token, messageId), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.messageDeleteSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.messageDeleteFailed();
            }
        });
    }
}
