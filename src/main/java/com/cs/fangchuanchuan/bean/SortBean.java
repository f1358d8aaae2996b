package com.cs.fangchuanchuan.bean;

/** A sort choice of the house lists, built in code. */
public class SortBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
