/*
 * Holds the listing-detail reply: an int code, a message and one data object with the listing's
 * text fields, image lists, labels and detail lines. Every scalar field, prices and ids included,
 * is a String, so any arithmetic or comparison needs parsing first. There are no setters; fields
 * stay null until a reply fills them.
 */
package com.cs.fangchuanchuan.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of a listing's details. */
public class HouseDetailBean {
    private int code;
    private String msg;
    /**
     * Null when the reply carries no data, so check it before calling getData().getTitle() and the
     * like.
     */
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

    /**
     * DataBean itself is not Serializable, so it cannot go into an intent as a whole; only the
     * do_details rows can, since DoDetailsBean is Serializable.
     */
    public static class DataBean {
        private String title;
        private String type;
        /**
         * price, allprice and do_allprice are three separate strings; nothing in this class
         * derives one from another.
         */
        private String price;
        private String allprice;
        private String do_allprice;
        private String housetype;
        private String floor;
        private String ladderdoor;
        private String area;
        private String trimstate;
        private String orientation;
        private String lookway;
        private String leaseway;
        private String province_id;
        private String city_id;
        private String area_id;
        private String address;
        private String logandlat;
        private String do_video_file;
        /**
         * do_images, do_housetypeimages and label are separate lists, each null rather than empty
         * when absent.
         */
        private List<String> do_images;
        private List<String> do_housetypeimages;
        private List<String> label;
        /**
         * Putting this list in an intent works only if the List object itself is Serializable, as
         * ArrayList is, besides each row being so.
         */
        private List<DoDetailsBean> do_details;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getAllprice() {
            return allprice;
        }

        public String getDo_allprice() {
            return do_allprice;
        }

        public String getHousetype() {
            return housetype;
        }

        public String getFloor() {
            return floor;
        }

        public String getLadderdoor() {
            return ladderdoor;
        }

        public String getArea() {
            return area;
        }

        public String getTrimstate() {
            return trimstate;
        }

        public String getOrientation() {
            return orientation;
        }

        public String getLookway() {
            return lookway;
        }

        public String getLeaseway() {
            return leaseway;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getArea_id() {
            return area_id;
        }

        public String getAddress() {
            return address;
        }

        public String getLogandlat() {
            return logandlat;
        }

        public String getDo_video_file() {
            return do_video_file;
        }

        public List<String> getDo_images() {
            return do_images;
        }

        public List<String> getDo_housetypeimages() {
            return do_housetypeimages;
        }

        public List<String> getLabel() {
            return label;
        }

        public List<DoDetailsBean> getDo_details() {
            return do_details;
        }

        /** One title/intro line; passed on in an intent, so Serializable. */
        public static class DoDetailsBean implements Serializable {
            private String title;
            private String intro;

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }
        }
    }
}
