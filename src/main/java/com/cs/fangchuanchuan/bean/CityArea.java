/*
 * Holds the district-list reply: an int code, a message and the district rows. Only the selected
 * flag has a setter; this class never assigns the other fields, so each getter returns null or 0
 * until a reply fills it.
 */
package com.cs.fangchuanchuan.bean;

import java.util.List;

/** Reply of the district list of a city. */
public class CityArea {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** A district; selected is client-side state. */
    public static class DataBean {
        private String name;
        private boolean selected;

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
