/*
 * Callback pairs for the user's own info, logging out of the account and unread messages. Each
 * success receives the response as a String, and each failure takes no arguments.
 */
package com.cs.fangchuanchuan.view;

public interface MineVew {
    void getMyInfoSuccess(String data);

    void getMyInfoFailed();

    void loginoutAccountSuccess(String data);

    void loginoutAccountFailed();

    void getUnreadMsgSuccess(String data);

    void getUnreadMsgFailed();

}
