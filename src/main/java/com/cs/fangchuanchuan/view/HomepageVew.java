/*
 * Callbacks for the homepage top content: the success one takes the response String, and the
 * failure one takes nothing.
 */
package com.cs.fangchuanchuan.view;

public interface HomepageVew {
    void getHomepageTop(String data);

    void getHomepageTopFailed();
}
