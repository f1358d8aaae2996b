/*
 * Holds the message-list reply: an int code, a message and rows of id, title and message strings.
 * A row's text is read with getMessage, while the reply's own text is getMsg on the outer class.
 */
package com.cs.fangchuanchuan.bean;

import java.util.List;

/** Reply of the message list. */
public class MessageListBean {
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
        private String id;
        private String title;
        private String message;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }
}
