package com.cs.fangchuanchuan.customview;

import com.cs.fangchuanchuan.bean.UnitTypeBean;

import java.util.List;

/**
 * The 确定 and 取消 buttons of PickAddressView.
 */
public interface PickAddressInterface {
    /** address is the four picked names joined, addressList holds the picked last-level item. */
    void onOkClick(String address, List<UnitTypeBean.DataBeanXX.DataBeanX.DataBean> addressList);

    void onCancelClick();
}
