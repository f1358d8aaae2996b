/*
 * Holds the identity-choice reply: a String code, a message and rows pairing an int id with a
 * name.
 */
package com.cs.fangchuanchuan.bean;

import java.util.List;

/** Reply of the identities to choose from. */
public class IdentityBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int here, unlike the String ids of the listing and message rows.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
