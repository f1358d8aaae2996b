package com.cs.fangchuanchuan.bean;

/** Reply of login, register and password reset. */
public class LoginBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /** tripartite is 1 for a WeChat/QQ account. */
    public static class DataBean {
        private String token;
        private int tripartite;

        public String getToken() {
            return token;
        }

        public int getTripartite() {
            return tripartite;
        }
    }
}
