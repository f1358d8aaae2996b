package com.cs.fangchuanchuan.view;

/**
 * 注册Vew
 */
public interface RegisterView {

    /**
     * Registration also needs a code; protocols deliver each text with its config type.
     */
    void getCodeSuccess(String data);

    void getCodeFailed();

    void registerSuccess(String data);

    void registerFailed();

    void getProtocalSuccess(String data, String type);

    void getProtocalFailed();
}
