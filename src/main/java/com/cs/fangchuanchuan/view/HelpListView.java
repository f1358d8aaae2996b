/*
 * Callback pairs for loading a help list and deleting from it; each success receives the response
 * as a String.
 */
package com.cs.fangchuanchuan.view;

public interface HelpListView {
    void getHelpListSuccess(String data);

    void getHelpListFailed();

    void deleteHelpListSuccess(String data);

    void deleteHelpListFailed();
}
