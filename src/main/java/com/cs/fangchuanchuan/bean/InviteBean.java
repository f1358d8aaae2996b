/*
 * Holds the invited-friends reply: a String code, a message and one data object with friend_num,
 * getmoney and money as Strings, plus a friend list whose rows hold name, price and usergetmoney.
 */
package com.cs.fangchuanchuan.bean;

import java.util.List;

/** Reply of the invited friends. */
public class InviteBean {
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
        /**
         * friend_num is a String here but an int in MyInfoBean.DataBean, so code showing both
         * reads them differently.
         */
        private String friend_num;
        private String getmoney;
        private String money;
        /**
         * Null rather than empty when absent.
         */
        private List<FriendListBean> friend_list;

        public String getFriend_num() {
            return friend_num;
        }

        public String getGetmoney() {
            return getmoney;
        }

        public String getMoney() {
            return money;
        }

        public List<FriendListBean> getFriend_list() {
            return friend_list;
        }

        public static class FriendListBean {
            private String name;
            private String price;
            private String usergetmoney;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getUsergetmoney() {
                return usergetmoney;
            }
        }
    }
}
