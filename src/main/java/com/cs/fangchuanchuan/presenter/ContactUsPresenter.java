/*
 * Requests the contact-us content, which needs no arguments or token, and hands the raw response
 * string or a bare failure to the view.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.view.CommonView;

public class ContactUsPresenter extends BasePresenter<CommonView> {

    public ContactUsPresenter(CommonView mvpView) {
        super(mvpView);
    }


    public void contactUs(Context context) {

        // Results arrive through the generic getRequestSuccess and getRequestFailed callbacks that
        // several other presenters also use through CommonView.
        addSubscription(CommonAclient.getApiService(context, false).contactUs(), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getRequestSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getRequestFailed();
            }
        });
    }
    

}
