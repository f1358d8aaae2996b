/*
 * Holds one must-see collection reply: a String code, a message and a data object with the
 * collection's name, littlename and content plus its house rows. Each row has id, title, type,
 * mainimage, area, orientation, price and a label list, all read-only.
 */
package com.cs.fangchuanchuan.bean;

import java.util.List;

/** Reply of a must-see collection. */
public class MustSeeHouseBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String littlename;
        private String content;
        /**
         * Null rather than empty when the reply holds no listings for the collection; check it
         * before binding a list.
         */
        private List<HouseBean> house;

        public String getName() {
            return name;
        }

        public String getLittlename() {
            return littlename;
        }

        public String getContent() {
            return content;
        }

        public List<HouseBean> getHouse() {
            return house;
        }

        /**
         * Unlike HouseListBean rows, these have no allprice field, so a view reusing that layout
         * gets no value for it here.
         */
        public static class HouseBean {
            private String id;
            private String title;
            private String type;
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

            public String getType() {
                return type;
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
}
