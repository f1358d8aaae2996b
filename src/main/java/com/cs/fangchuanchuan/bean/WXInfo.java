/*
 * Read-only WeChat user profile: nickname, avatar URL, city, province, country, openid, and sex as
 * an int. There are no setters, so the values are filled in by whatever builds the object.
 */
package com.cs.fangchuanchuan.bean;

/** WeChat user info. */
public class WXInfo {
    private String nickname;
    private String headimgurl;
    private String city;
    private String province;
    private String country;
    private String openid;
    private int sex;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getCountry() {
        return country;
    }

    public String getOpenid() {
        return openid;
    }

    public int getSex() {
        return sex;
    }
}
