package com.cs.fangchuanchuan.bean;

/** Common reply whose data is a string (phone number, uploaded file URL, count). */
public class CommentResult {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
