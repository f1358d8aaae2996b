/*
 * Callback pairs for loading the user's own info and the config; each success receives the
 * response as a String.
 */
package com.cs.fangchuanchuan.view;

public interface MainVew {
    void getMyInfoSuccess(String data);

    void getMyInfoFailed();

    void getConfigSuccess(String data);

    void getConfigFailed();
}
