/*
 * Holds just an int code and a message, for replies that carry no data.
 */
package com.cs.fangchuanchuan.bean;

/** Common reply without data. */
public class CommentResultNoData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
