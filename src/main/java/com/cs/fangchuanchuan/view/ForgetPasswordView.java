package com.cs.fangchuanchuan.view;

/**
 * Also covers registration and protocols, which deliver each text with its config type.
 */
public interface ForgetPasswordView {
    void resetPasswordSuccess(String data);
    void resetPasswordFailed();

    void getCodeSuccess(String data);
    void getCodeFailed();

    void registerSuccess(String data);
    void registerFailed();

    void getProtocalSuccess(String data,String type);
    void getProtocalFailed();
}
