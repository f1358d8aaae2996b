/*
 * Callback pairs for loading the user's releases and deleting one; each success receives the
 * response as a String.
 */
package com.cs.fangchuanchuan.view;

public interface MyReleaseView {
    void getMyReleaseSuccess(String data);

    void getMyReleaseFailed();

    void deleteMyReleaseSuccess(String data);

    void deleteMyReleaseFailed();
}
