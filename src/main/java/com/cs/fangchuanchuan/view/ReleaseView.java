/*
 * Callback pairs for the service intro, the house labels and the release request itself. Each
 * success receives the response as a String, and each failure takes no arguments.
 */
package com.cs.fangchuanchuan.view;

/**
 * 发布折扣View
 */
public interface ReleaseView {
    void getServiceIntroSuccess(String data);

    void getServiceIntroFailed();

    void getHouseLabelSuccess(String data);

    void getHouseLabelFailed();

    void releaseSuccess(String data);

    void releaseFailed();
}
