/*
 * Success and failure callbacks for updating user info, with the response passed as a String.
 */
package com.cs.fangchuanchuan.view;

public interface MineUserInfoVew {
    void upateUserInfoSuccess(String data);

    void upateUserInfoFailed();
}
