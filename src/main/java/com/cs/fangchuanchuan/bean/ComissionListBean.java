/*
 * Holds the commission-list reply: an int code, a message and rows of house_time, name and
 * phonenox strings. Nothing here assigns the fields, so getData returns null, not an empty list,
 * when the reply has no data.
 */
package com.cs.fangchuanchuan.bean;

import java.util.List;

/** Reply of the commission list. */
public class ComissionListBean {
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
        private String house_time;
        private String name;
        private String phonenox;

        public String getHouse_time() {
            return house_time;
        }

        public String getName() {
            return name;
        }

        public String getPhonenox() {
            return phonenox;
        }
    }
}
