/*
 * Callback pairs for the phone number change request and for its verification code; each success
 * receives the response as a String.
 */
package com.cs.fangchuanchuan.view;

/**
 * 修改手机号View
 */
public interface UpdatePhoneView {
    void requestSuccess(String data);
    void requestFailed();

    void getCodeSuccess(String data);
    void getCodeFailed();
}
