package com.cs.fangchuanchuan.view;

/**
 * Also covers registration and protocols, which deliver user and privacy text together.
 */
public interface ForgetPasswordView {
    void resetPasswordSuccess(String data);
    void resetPasswordFailed();

    void getCodeSuccess(String data);
    void getCodeFailed();

    void registerSuccess(String data);
    void registerFailed();

    void getProtocalSuccess(String userData,String privacyData);
    void getProtocalFailed();
}
