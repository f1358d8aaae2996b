package com.cs.fangchuanchuan.bean;

/** One title/intro line of a listing, sent as JSON in the release form. */
public class HouseIntroBean {
    private String title;
    private String intro;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
