/*
 * Generic success and failure callbacks for a single request, with the response passed as a
 * String.
 */
package com.cs.fangchuanchuan.view;

/**
 * 公共Vew
 */
public interface CommonView {
    void getRequestSuccess(String data);

    void getRequestFailed();
}
