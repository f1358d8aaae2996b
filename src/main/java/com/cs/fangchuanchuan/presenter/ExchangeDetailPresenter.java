/*
 * Fetches the signed-in user's exchange records and gives the view either the unparsed response
 * string or a failure call with no error detail.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.view.ExchangeDetailView;

public class ExchangeDetailPresenter extends BasePresenter<ExchangeDetailView> {

    public ExchangeDetailPresenter(ExchangeDetailView mvpView) {
        super(mvpView);
    }


    public void getExchangeList(Context context) {
        // The token is taken from SharedPreferencesManager when the call is made, so a login that
        // changes it takes effect on the next request.
        addSubscription(CommonAclient.getApiService(context, false).getExchangeList(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getExchangeDetailSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getExchangeDetailFailed();
            }
        });
    }


}
