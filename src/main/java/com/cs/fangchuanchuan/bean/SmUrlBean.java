/*
 * Holds the page-URL reply: an int code, a message and title/url pairs. Nothing here keys the
 * pairs, so callers find a page by its position or title in the list.
 */
package com.cs.fangchuanchuan.bean;

import java.util.List;

/** Reply of the buyer and seller page URLs. */
public class SmUrlBean {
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
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
