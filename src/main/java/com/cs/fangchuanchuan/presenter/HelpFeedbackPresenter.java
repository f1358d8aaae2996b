package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.view.HelpFeedbackVew;

/**
 * Submits feedback text and images for the signed-in user.
 */
public class HelpFeedbackPresenter extends BasePresenter<HelpFeedbackVew> {

    public HelpFeedbackPresenter(HelpFeedbackVew mvpView) {
        super(mvpView);
    }

    public void feedback(Context context, String content, String images) {
        // The token is read at send time; content and images are forwarded without checks.
        addSubscription(CommonAclient.getApiService(context, false).feedback(SharedPreferencesManager.getToken(),content,images), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.helpFeedbackSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.helpFeedbackFailed();
            }
        });
    }


}
