/*
 * Success and failure callbacks for fetching commission data, with the response passed as a
 * String.
 */
package com.cs.fangchuanchuan.view;

public interface CommissionView {
    void getCommissionSuccess(String data);
    void getCommissionFailed();
}
