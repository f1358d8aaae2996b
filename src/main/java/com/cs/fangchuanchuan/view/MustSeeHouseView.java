/*
 * Callback pairs for the must-see house list and for a virtual mobile number; each success
 * receives the response as a String.
 */
package com.cs.fangchuanchuan.view;

public interface MustSeeHouseView {
    void getMustSeeHouseSuccess(String data);

    void getMustSeeHouseFailed();

    void getVirtualMobileSuccess(String data);

    void getVirtualMobileFailed();
}
