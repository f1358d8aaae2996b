/*
 * Success and failure callbacks for binding a phone number and for requesting a verification code.
 */
package com.cs.fangchuanchuan.view;

public interface BindPhoneVew {
    void bindPhoneSuccess(String data);

    void bindPhoneFailed();

    void getCodeSuccess(String data);

    void getCodeFailed();
}
