package com.cs.fangchuanchuan.view;

/**
 * Password, WeChat and QQ logins each have their own callbacks. A protocol text arrives with the
 * config type it was asked for.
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

    void getProtocalSuccess(String data,String type);

    void getProtocalFailed();
}
