/*
 * Callback pairs for loading a house detail and for fetching a virtual mobile number. The same
 * virtual mobile pair is also declared in MustSeeHouseView.
 */
package com.cs.fangchuanchuan.view;

public interface HouseDetailView {
    void getHouseDetailSuccess(String data);

    void getHouseDetailFailed();

    void getVirtualMobileSuccess(String data);

    void getVirtualMobileFailed();

}
