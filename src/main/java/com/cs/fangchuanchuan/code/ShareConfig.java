/*
 * Holds the share configuration as String constants: app keys, app ids, secrets and flags for each
 * share target. The enable and bypass flags are Strings, not booleans, so a reader has to compare
 * or parse the text. Every value here is a placeholder meant to be replaced with real credentials.
 */
package com.cs.fangchuanchuan.code;

/**
 * 分享配置
 */
public class ShareConfig {
    /**
     * 申请的appkey 注意，好友分享，互不通用
     */
    public static final String APPKEY = "YOUR_SHARE_APPKEY";
    /**
     * The friend-share key is separate from APPKEY; the comment above says the two are not
     * interchangeable.
     */
    public static final String APPKEY_QQFRIEND = "YOUR_QQ_SHARE_APPKEY";


    /**
     * 好友分享的appid
     */
    public static final String APPID_WXFRIEND = "YOUR_WX_SHARE_APPID";
    /**
     * 好友分享app密钥
     */
    public static final String APPSECRET_WXFRIEND = "YOUR_WX_SHARE_APPSECRET";
    /**
     * 是否支持微信好友分享 true：是 false：否
     */
    public static final String ENABLE_WXFRIEND = "true";
    /**
     * 是否绕过审核 true：绕过 false：不绕过
     */
    public static final String BYPASSAPPROVAL_WXFRIEND = "false";


    /**
     * 圈分享的appid
     */
    public static final String APPID_CIRCLE_FRIEND = "YOUR_WX_SHARE_APPID";
    /**
     * 圈分享app密钥
     */
    public static final String APPSECRET_CIRCLE_FRIEND = "YOUR_WX_SHARE_APPSECRET";
    /**
     * 是否支持微信圈分享 true：是 false：否
     */
    public static final String ENABLE_CIRCLE_FRIEND = "true";
    /**
     * 是否绕过审核 true：绕过 false：不绕过
     */
    public static final String BYPASSAPPROVAL_CIRCLE_FRIEND = "fasle";


    /**
     * QQ分享的appid
     */
    public static final String APPID_QQFRIEND = "YOUR_QQ_SHARE_APPID";
    /**
     * 是否支持QQ分享 true：是 false：否
     */
    public static final String ENABLE_QQFRIEND = "true";
    /**
     * 是否绕过审核 true：绕过 false：不绕过
     */
    public static final String BYPASSAPPROVAL_QQFRIEND = "false";

}
