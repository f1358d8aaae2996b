/*
 * Success and failure callbacks for submitting help feedback, with the response passed as a
 * String.
 */
package com.cs.fangchuanchuan.view;

public interface HelpFeedbackVew {
    void helpFeedbackSuccess(String data);

    void helpFeedbackFailed();
}
