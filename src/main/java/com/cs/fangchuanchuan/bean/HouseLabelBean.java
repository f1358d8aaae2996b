/*
 * Holds the house-label reply with a String code and no msg field; getData gives label rows of one
 * name each, or null when absent.
 */
package com.cs.fangchuanchuan.bean;

import java.util.List;

/** Reply of the house labels. */
public class HouseLabelBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
