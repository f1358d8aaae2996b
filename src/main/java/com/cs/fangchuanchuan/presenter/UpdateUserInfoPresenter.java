/*
 * Updates the nickname, password or name, each through one subscribed request. All three methods
 * share upateUserInfoSuccess and upateUserInfoFailed, so the view cannot tell from the callback
 * which update finished and must track the one it started. The token comes from storage for the
 * password and from the caller for the name, and is not sent at all for the nickname.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.view.MineUserInfoVew;

public class UpdateUserInfoPresenter extends BasePresenter<MineUserInfoVew> {

    public UpdateUserInfoPresenter(MineUserInfoVew mvpView) {
        super(mvpView);
    }

    /**
     * Sends only the nickname, with no token.
     */
    public void updateUserInfo(Context context, String nickname) {
        addSubscription(CommonAclient.getApiService(context, false).updateUserInfo(nickname), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.upateUserInfoSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.upateUserInfoFailed();
            }
        });
    }

    /**
     * newPwd is sent as given, together with the stored token. No old password or confirmation is
     * checked here.
     */
    public void updateUserPwd(Context context, String newPwd) {
        addSubscription(CommonAclient.getApiService(context, false).updateUserPassword(SharedPreferencesManager.getToken(), newPwd), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.upateUserInfoSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.upateUserInfoFailed();
            }
        });
    }

    /**
     * The token comes from the caller, while updateUserPwd reads the stored one.
     */
    public void updateUserName(Context context, String token, String name) {
        addSubscription(CommonAclient.getApiService(context, false).updateUserName(token, name), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.upateUserInfoSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.upateUserInfoFailed();
            }
        });
    }
}
