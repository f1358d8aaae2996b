/*
 * Holds the house-search reply: an int code, a message and one row per listing. Rows have only
 * getters, and every field except label is a String, so area, price and allprice arrive as text.
 */
package com.cs.fangchuanchuan.bean;

import java.util.List;

/** Reply of the house search. */
public class HouseListBean {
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
        private String type;
        /**
         * The main image is named do_mainimage here, while HomepageBean.RecommendBean and
         * MyReleaseBean call it mainimage.
         */
        private String do_mainimage;
        private String area;
        private String orientation;
        private String price;
        private String allprice;
        /**
         * Null rather than empty when absent.
         */
        private List<String> label;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getDo_mainimage() {
            return do_mainimage;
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

        public String getAllprice() {
            return allprice;
        }

        public List<String> getLabel() {
            return label;
        }
    }
}
