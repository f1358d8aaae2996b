/*
 * Callback pairs for loading a message list and deleting messages; each success receives the
 * response as a String.
 */
package com.cs.fangchuanchuan.view;

public interface MessageListView {
    void getMessageListSuccess(String data);

    void getMessageListFailed();

    void messageDeleteSuccess(String data);

    void messageDeleteFailed();
}
