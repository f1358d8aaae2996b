/*
 * Holds the reply listing the user's own listings: an int code, a message and rows of id, title,
 * mainimage, area, orientation, price and a label list. Unlike HouseListBean rows, these rows have
 * no type or allprice field, so code that branches on type cannot use them as they are.
 */
package com.cs.fangchuanchuan.bean;

import java.util.List;

/** Reply of the user's own listings. */
public class MyReleaseBean {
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
        private String mainimage;
        private String area;
        private String orientation;
        private String price;
        private List<String> label;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMainimage() {
            return mainimage;
        }

        public String getArea() {
            return area;
        }

        public String getOrientation() {
            return orientation;
        }

        public String getPrice() {
            return price;
        }

        public List<String> getLabel() {
            return label;
        }
    }
}
