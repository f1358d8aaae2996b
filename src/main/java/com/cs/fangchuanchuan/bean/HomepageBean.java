/*
 * Holds the home-page reply as one data object with five independent lists: notices, category
 * entries, information items, must-see collections and recommended listings. The code is a String
 * and the reply has no msg field. Each list is a plain field with no initializer, so any section
 * the reply leaves out comes back null rather than empty, and the screen must check each one on
 * its own.
 */
package com.cs.fangchuanchuan.bean;

import java.util.List;

/** Reply of the home page. */
public class HomepageBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Lists are read through getters only, so app code cannot replace them; the getters return the
     * stored List objects themselves, unwrapped.
     */
    public static class DataBean {
        private List<NoticeBean> notice;
        private List<KingkongBean> kingkong;
        private List<InformationBean> information;
        private List<MusthouseBean> musthouse;
        private List<RecommendBean> recommend;

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public List<KingkongBean> getKingkong() {
            return kingkong;
        }

        public List<InformationBean> getInformation() {
            return information;
        }

        public List<MusthouseBean> getMusthouse() {
            return musthouse;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public static class NoticeBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        /** Category entry; type "1" search, "2" web page, "3" text. */
        public static class KingkongBean {
            private String name;
            private String image;
            private String type;
            private String link_url;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getType() {
                return type;
            }

            public String getLink_url() {
                return link_url;
            }
        }

        public static class InformationBean {
            private String id;
            private String mainimage;

            public String getId() {
                return id;
            }

            public String getMainimage() {
                return mainimage;
            }
        }

        public static class MusthouseBean {
            /**
             * This id is an int, unlike the String ids of InformationBean and RecommendBean, so
             * code that passes ids on must convert one kind or the other.
             */
            private int id;
            private String name;
            private String littlename;
            private String mainimage;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLittlename() {
                return littlename;
            }

            public String getMainimage() {
                return mainimage;
            }
        }

        /**
         * Its fields match HouseListBean.DataBean, except that the image is mainimage here and
         * do_mainimage there, so code mapping one to the other must pick the right getter.
         */
        public static class RecommendBean {
            private String id;
            private String title;
            private String type;
            private String mainimage;
            private String area;
            private String orientation;
            private String price;
            private String allprice;
            /**
             * Label strings of the listing; null when absent.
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

            public String getAllprice() {
                return allprice;
            }

            public List<String> getLabel() {
                return label;
            }
        }
    }
}
