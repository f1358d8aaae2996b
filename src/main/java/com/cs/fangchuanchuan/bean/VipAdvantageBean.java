/*
 * Read-only reply holding a code, a message and a list of lines, each line a single value string.
 * There are no setters.
 */
package com.cs.fangchuanchuan.bean;

import java.util.List;

/** Reply of the VIP advantages / service intro lines. */
public class VipAdvantageBean {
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

    public static class DataBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
