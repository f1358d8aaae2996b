package com.cs.fangchuanchuan.view;

/**
 * Password, WeChat and QQ logins each have their own callbacks. Both protocol texts arrive in one
 * call.
 */
public interface LoginVew {
    void loginSuccess(String data);

    void loginFailed();

    void wechatLoginSuccess(String data);

    void wechatLoginFailed();

    void qqLoginSuccess(String data);

    void qqLoginFailed();

    void getCode(String data);

    void getCodeFailed();

    void getProtocalSuccess(String userProtocol,String privacyProtocl);

    void getProtocalFailed();
}
