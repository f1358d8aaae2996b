/*
 * Holds the feedback-history reply: a String code, a message and entries of id, addtime, content
 * and image strings.
 */
package com.cs.fangchuanchuan.bean;

import java.util.List;

/** Reply of the feedback history. */
public class HelpHistoryBean {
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
        private String id;
        private String addtime;
        private String content;
        /**
         * Each string is one image of the entry; the list is null, not empty, if the reply omits
         * it, so check it before iterating.
         */
        private List<String> images;

        public String getId() {
            return id;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
