/*
 * Holds a config-text reply whose code is a String, not an int, and whose text sits one level down
 * in data.value, so getData may be null.
 */
package com.cs.fangchuanchuan.bean;

/** Reply of a config text (agreements and other pages). */
public class ConfigBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
