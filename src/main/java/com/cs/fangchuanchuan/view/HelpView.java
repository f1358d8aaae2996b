/*
 * Success and failure callbacks for a help request, with the response passed as a String.
 */
package com.cs.fangchuanchuan.view;

public interface HelpView {
    void helpSuccess(String data);
    void helpFailed();
}
