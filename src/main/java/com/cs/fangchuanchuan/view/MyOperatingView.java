/*
 * Callback pairs that load operating items and delete one, with each success receiving the
 * response as a String.
 */
package com.cs.fangchuanchuan.view;

public interface MyOperatingView {
    void getMyOperatingSuccess(String data);

    void getMyOperatingFailed();

    void deleteOperatingSuccess(String data);

    void deleteOperatingFailed();
}
