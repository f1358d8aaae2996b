/*
 * Success and failure callbacks for loading the friend list, with the response passed as a String.
 */
package com.cs.fangchuanchuan.view;

public interface FriendListView {
    void getFriendListSuccess(String data);

    void getFriendListFailed();
}
