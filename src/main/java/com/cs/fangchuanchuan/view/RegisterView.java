package com.cs.fangchuanchuan.view;

/**
 * 注册Vew
 */
public interface RegisterView {

    /**
     * Registration also needs a code; protocols deliver user and privacy text together.
     */
    void getCodeSuccess(String data);

    void getCodeFailed();

    void registerSuccess(String data);

    void registerFailed();

    void getProtocalSuccess(String userData, String privacyData);

    void getProtocalFailed();
}
