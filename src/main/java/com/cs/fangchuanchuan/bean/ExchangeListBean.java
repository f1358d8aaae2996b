/*
 * Holds the VIP exchange-record reply: an int code, a message and a list of records. Every record
 * field, status and amount included, is a String, so callers compare or parse them as text.
 */
package com.cs.fangchuanchuan.bean;

import java.util.List;

/** Reply of the VIP exchange records. */
public class ExchangeListBean {

    private int code;
    private String msg;
    /**
     * Null, not empty, when the reply omits data, since no initializer or setter sets it.
     */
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
        private String do_updatetime;
        private String vip_title;
        private String do_status;
        private String usergetmoney;

        public String getDo_updatetime() {
            return do_updatetime;
        }

        public String getVip_title() {
            return vip_title;
        }

        public String getDo_status() {
            return do_status;
        }

        public String getUsergetmoney() {
            return usergetmoney;
        }
    }
}
