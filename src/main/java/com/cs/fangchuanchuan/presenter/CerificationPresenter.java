/*
 * Submits the signed-in user's real name, ID card number and two ID card images, passing the raw
 * response to the view's shared success or failure callback.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.view.CommonView;

public class CerificationPresenter extends BasePresenter<CommonView> {

    public CerificationPresenter(CommonView mvpView) {
        super(mvpView);
    }

    public void cerification(Context context, String realName, String idCardNo, String idFrontImg, String idBehindImg) {

        // The token is read from SharedPreferencesManager on every call, so the request carries
        // whatever token is stored at that moment; the front image goes before the back image.
        addSubscription(CommonAclient.getApiService(context, false).cerification(SharedPreferencesManager.getToken(), realName, idCardNo, idFrontImg, idBehindImg), new SubscriberCallBack<String>(context, true) {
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
