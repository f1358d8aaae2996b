/*
 * Holds the user-profile reply: a String code, a message and one data object with profile,
 * contact, invite and account fields, plus the inviting user as a nested object. All three classes
 * implement Serializable, so the whole reply can travel in one intent extra.
 */
package com.cs.fangchuanchuan.bean;

import java.io.Serializable;

/** Reply of the user profile; passed on in an intent, so Serializable. */
public class MyInfoBean implements Serializable {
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

    /** group_id 2 is VIP. */
    public static class DataBean implements Serializable {
        private String avatar;
        private String nickname;
        private String mobile;
        private String customer_service_tel;
        private String customer_service_wx;
        private String downloadurl;
        private String h5loginurl;
        private String invitecode;
        private String yqgz;
        private String vipendtime;
        /**
         * group_id is an int, while every other scalar here except friend_num is a String, so VIP
         * checks compare numbers, not text.
         */
        private int group_id;
        private String ifprove;
        private String provestatus;
        /**
         * friend_num is an int here but a String in InviteBean.DataBean.
         */
        private int friend_num;
        /**
         * money and getmoney come as Strings, as in InviteBean.DataBean, so amounts must be parsed
         * before any sums.
         */
        private String money;
        private String getmoney;
        /**
         * Must stay Serializable like its enclosing classes: serializing MyInfoBean walks into
         * data and invite, and a non-serializable one would throw NotSerializableException. Null
         * when the reply omits it.
         */
        private InviteBean invite;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCustomer_service_tel() {
            return customer_service_tel;
        }

        public String getCustomer_service_wx() {
            return customer_service_wx;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public String getH5loginurl() {
            return h5loginurl;
        }

        public String getInvitecode() {
            return invitecode;
        }

        public String getYqgz() {
            return yqgz;
        }

        public String getVipendtime() {
            return vipendtime;
        }

        public int getGroup_id() {
            return group_id;
        }

        public String getIfprove() {
            return ifprove;
        }

        public String getProvestatus() {
            return provestatus;
        }

        public int getFriend_num() {
            return friend_num;
        }

        public String getMoney() {
            return money;
        }

        public String getGetmoney() {
            return getmoney;
        }

        public InviteBean getInvite() {
            return invite;
        }

        /** The user who invited this one. */
        public static class InviteBean implements Serializable {
            private String nickname;
            private String mobile;

            public String getNickname() {
                return nickname;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
