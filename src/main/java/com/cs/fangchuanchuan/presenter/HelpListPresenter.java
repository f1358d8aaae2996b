/*
 * Loads the help list, which needs no token, and hands the raw response string or a bare failure
 * to the view.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.HelpView;

public class HelpListPresenter extends BasePresenter<HelpView> {

    public HelpListPresenter(HelpView mvpView) {
        super(mvpView);
    }

    public void getHelpList(Context context) {
        // Each call makes a new request; nothing is cached here, so refreshing the screen means
        // calling getHelpList again.
        addSubscription(CommonAclient.getApiService(context, false).helpList(), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.helpSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.helpFailed();
            }
        });
    }


}
