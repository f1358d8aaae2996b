/*
 * Gathers app-wide constants: response codes, empty-state kinds, request and result codes,
 * order-status filters, module ids, preference keys, event strings, share platform keys, document
 * types and third-party app identifiers. Nothing here holds state or runs logic, so values matter
 * only where callers compare them. Some int values repeat across groups, such as 9 for NO_DATA and
 * REQUEST_CODE_IMAGE, so a value means something only inside its own group.
 */
package com.cs.fangchuanchuan.code;

public class Code {


    //接口返回数据成功时返回码
    public static final int RESPONSE_SUCCESS_CODE = 200;
    /**
     * Same success code as text, for comparing responses whose code arrives as a string.
     */
    public static final String RESPONSE_SUCCESS_STRING_CODE = "200";
    //请求参数的盐
    public static final String SALT = "YOUR_SALT";

    //无数据状态
    public static final int NONE = 0;//无数据
    /**
     * Empty-state kinds run from 0 (NONE) to 13 with no gaps, one value for each kind of empty
     * screen.
     */
    public static final int NO_SEARCH_RESULT = 1;//无搜索数据
    public static final int NO_MESSAGE = 2;//无消息
    public static final int NO_ORDER = 3;//无订单
    public static final int NO_ADDRESS = 4;//无地址
    public static final int NO_RECORD = 5;//无记录
    public static final int NO_NETWORK = 6;//无网络
    public static final int NO_YOUHUI = 7;//无优惠券
    public static final int NO_FRIEND = 8;//无好友
    public static final int NO_DATA = 9;//无数据
    public static final int NO_SHOPPING_CAR = 10;//购物车无商品
    public static final int NO_RELEASE = 11;//未发布过商品
    public static final int NO_COMMISSION = 12;//未发布过需求
    public static final int NO_HOUSE_DATA = 13;//没有找到房屋


    /**
     * Equals NO_DATA (9), which is harmless because request codes and empty-state kinds are never
     * compared with each other.
     */
    public static final int REQUEST_CODE_IMAGE=9;

    public static final String EDIT = "1";
    /**
     * Page size kept as a String, so it can go into request parameters without conversion.
     */
    public static final String PAGE_LIMIT = "10";
    //订单状态
    public static final int ORDER_TYPE_ALL = 1;
    public static final int ORDER_TYPE_WAIT_PAY = 2;//待付款
    public static final int ORDER_TYPE_WAIT_SEND = 3;//待发货
    public static final int ORDER_TYPE_WAIT_RECEIVE = 4;//待收货
    public static final int ORDER_TYPE_ORDER_REFUND = 5;//退款
    public static final int ORDER_TYPE_ORDER_COMPLETED = 6;//已完成

    /**
     * Module ids are Strings "1" to "3", compared as text rather than as numbers.
     */
    public static final String MODULE_HOMEPAGE="1";//首页
    public static final String MODULE_RECRUITMENT="2";//需要招聘
    public static final String MODULE_JOB_SEARCH="3";//求职

    //省市区数据需要跳转此code
    public static final int PICK_CITY_RESULT_CODE = 103;


    /**
     * Key names for the stored user info and login id.
     */
    public static final String LOGIN_USERINFO = "userinfo";
    public static final String SEALTALK_LOGIN_ID = "loginid";

    /**
     * Event names; a sender and its receiver match only when they use the exact same string.
     */
    public static final String CREATEACTIVITY = "createActivity";
    public static final String REFRESHACTIVITY= "refreshActivity";
    public static final String FINISHACTIVITY= "finishActivity";

    public static final String FINISHMAINACTIVITY = "finishMainActivity";
    public static final String REFRESHMAINACTIVITY = "refreshMainActivity";

    public static final String FINISHPWDACTIVITY = "finishPwdActivity";
    public static final String REGISTER = "register";

    /**
     * Its value differs from REFRESH_ADDRESS below ("refreshAddess" versus "refresh_address"), so
     * a receiver listening for one never sees events sent with the other.
     */
    public static final String REFRESHADDRESS = "refreshAddess";
    public static final String REFRESH_FIND_HOUSE = "refresh_find_house";



    /**
     * 腾讯云AppKey
     */
    public static final String TX_APPKEY = "YOUR_TX_APPKEY";

    /**
     * QQ appid
     */
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    /**
     * WX appid
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * WX AppSecret
     */
    public static final String WX_APP_APPSECRET = "YOUR_WX_APP_SECRET";

    /**
     * Android application package names, held as plain Strings.
     */
    public static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    public static final String PACKAGE_NAME_WX = "com.tencent.mm";
    public static final String PACKAGE_NAME_ALI = "com.eg.android.AlipayGphone";
    public static final String TO_HOMGPAGE = "to_homgpage";
    /**
     * QQ
     */
    public static final String MOB_QQ = "qq";

    /**
     * QQ_Zone
     */
    public static final String MOB_QZONE = "qzone";
    /**
     * 微信
     */
    public static final String MOB_WX = "wx";
    /**
     * 微信朋友圈
     */
    public static final String MOB_WX_PYQ = "wchat";
    /**
     * Facebook
     */
    public static final String MOB_FACEBOOK = "facebook";
    /**
     * Twitter
     */
    public static final String MOB_TWITTER = "twitter";
    /**
     * phone
     */
    public static final String MOB_PHONE = "phone";
    /**
     * Click event names, matched as exact strings in the same way as the refresh events.
     */
    public static final String CLICK_VIP = "click_vip";
    /**
     * 点击找房
     */
    public static final String CLICK_FIND_HOUSE = "click_find_house";
    public static final String REFRESH_SHOPPING_CAR = "refresh_shopping_car";
    /**
     * 点击找房委托
     */
    public static final String CLICK_COMMISSION = "click_commission";
    /**
     * 关于商城
     */
    public static final String TYPE_ABOUT = "about";
    /**
     * 隐私政策
     */
    public static final String TYPE_PRIVACY = "privacy ";
    /**
     * 用户协议
     */
    public static final String TYPE_USER_TAGREEMENT = "user_tagreement";
    /**
     * 免责声明
     */
    public static final String TYPE_DISCLAIMER_STATEMENT = "disclaimer";
    /**
     * VIP优势
     */
    public static final String TYPE_VIP_ADVANTAGE = "vipgood ";
    /**
     * VIP协议
     */
    public static final String TYPE_VIP_PROTOCAL = "user_agreement";
    /**
     * 委托协议
     */
    public static final String TYPE_ENTRUS_TAGREEMENT = "entrus_tagreement";
    public static final String REFRESH_ADDRESS = "refresh_address";
    /**
     * The address screen is requested with 3001 and answers with 3002.
     */
    public static final int ADDRESS_REQUEST_CODE = 3001;
    public static final int ADDRSS_RESULT_CODE = 3002;
    public static final int NAME_MODITY_RESULT_CODE = 2002;
    /**
     * Edit screens share request code 2001 and answer with 2002 for a name or 2003 for an id card,
     * so a caller tells the two results apart by result code.
     */
    public static final int MODITY_REQUEST_CODE = 2001;
    public static final int IDCARD_MODITY_RESULT_CODE = 2003;

}
