/*
 * Success and failure callbacks for loading an exchange detail, with the response passed as a
 * String.
 */
package com.cs.fangchuanchuan.view;

public interface ExchangeDetailView {
    void getExchangeDetailSuccess(String data);

    void getExchangeDetailFailed();
}
