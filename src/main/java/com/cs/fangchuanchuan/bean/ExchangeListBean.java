package com.cs.fangchuanchuan.bean;

/** VIP exchange records; only the row type is used. */
public class ExchangeListBean {

    public static class DataBean {
        private String do_updatetime;
        private String vip_title;
        private String do_status;
        private String usergetmoney;

        public String getDo_updatetime() {
            return do_updatetime;
        }

        public String getVip_title() {
            return vip_title;
        }

        public String getDo_status() {
            return do_status;
        }

        public String getUsergetmoney() {
            return usergetmoney;
        }
    }
}
