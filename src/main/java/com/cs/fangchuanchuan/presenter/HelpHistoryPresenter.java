/*
 * Lists the signed-in user's past feedback and deletes one entry or all of them. Every request
 * carries the token read from SharedPreferencesManager at call time and forwards the raw response
 * string to the view. The two delete methods share one success and one failure callback.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.view.HelpListView;

public class HelpHistoryPresenter extends BasePresenter<HelpListView> {

    public HelpHistoryPresenter(HelpListView mvpView) {
        super(mvpView);
    }

    public void getFeedbackList(Context context) {
        addSubscription(CommonAclient.getApiService(context, false).getFeedbackList(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getHelpListSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getHelpListFailed();
            }
        });
    }

    /**
     * The feedback_id is forwarded unchecked alongside the token, so an empty or stale id is still
     * sent to the server.
     */
    public void deleteFeedbackList(Context context, String feedback_id) {
        addSubscription(CommonAclient.getApiService(context, false).deleteFeedbackList(SharedPreferencesManager.getToken(), feedback_id), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.deleteHelpListSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.deleteHelpListFailed();
            }
        });
    }

    /**
     * Reports through deleteHelpListSuccess just as a single delete does, so the view cannot tell
     * from the callback which kind of delete finished.
     */
    public void allDeleteFeedbackList(Context context) {
        addSubscription(CommonAclient.getApiService(context, false).allDeleteFeedbackList(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.deleteHelpListSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.deleteHelpListFailed();
            }
        });
    }
}
