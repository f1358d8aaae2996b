/*
 * Holds a list of HomepageBean.DataBean.KingkongBean entries behind a plain public field with a
 * getter and setter.
 */
package com.cs.fangchuanchuan.bean;

import java.util.List;

public class HomepageCatoBean{
    public List<HomepageBean.DataBean.KingkongBean> data;

    public List<HomepageBean.DataBean.KingkongBean> getData() {
        return data;
    }

    public void setData(List<HomepageBean.DataBean.KingkongBean> data) {
        this.data = data;
    }
}
