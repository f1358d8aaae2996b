package com.cs.fangchuanchuan.bean;

/** Common reply whose code is read as a string. */
public class CommentStringCodeResult {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
