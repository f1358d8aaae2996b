package com.cs.fangchuanchuan.bean;

/** Occupation labels; only the row type is used. */
public class ArticleLabel {

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
