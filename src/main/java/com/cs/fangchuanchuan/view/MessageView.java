/*
 * Success and failure callbacks for loading all messages, with the response passed as a String.
 */
package com.cs.fangchuanchuan.view;

/**
 * 消息View
 */
public interface MessageView {
    void getAllMessageSuccess(String data);
    void getAllMessageFailed();
}
