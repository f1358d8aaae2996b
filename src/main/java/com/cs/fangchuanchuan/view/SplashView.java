/*
 * Success and failure callbacks for the getSmUrl request, with the response passed as a String.
 */
package com.cs.fangchuanchuan.view;

public interface SplashView {
    void getSmUrlSuccess(String data);

    void getSmUrlFailed();
}
