/*
 * Declares the Retrofit contract for the backend: each String constant is an endpoint path, and
 * each method binds one path to either a GET with query parameters or a form-encoded POST.
 * Retrofit builds the implementation at runtime. Every method returns an RxJava 1 Observable whose
 * single value is the raw response body as a String, so the Retrofit instance needs a converter
 * that yields String, and callers parse the body themselves. Calls that take a token send it as an
 * ordinary form field, not a header. Several paths are shared by methods with different field
 * sets, so the path alone does not identify the call.
 */
package com.cs.fangchuanchuan.base;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    /**
     * Retrofit resolves the relative paths below against the base URL given to its builder, and it
     * rejects a base URL that does not end in a slash.
     */
    String HOST="https://api.example/";
    String HOST_IMG = "https://api.example/";
    /**
     * 通用接口
     */
    String GET_CONFIG="get_service";//获取配置参数
    String HELP_CENTER_LIST = "get_help_list";//获取帮助列表
    String HOMEPAGE="home_page";//获取首页文章列表
    String GET_FRIEND_LIST = "friendlist";//获取我的好友
    String GET_MY_INFO = "membercenter";//获取我的信息
    /**
     * Shared by updateUserInfo(nickname), updateUserOpenid and updateUserName, which differ only
     * in the form fields they send.
     */
    String UPDATE_USER_INFO = "profile";//编辑用户信息
    String UPDATE_USER_MOBILE = "changemobile";//修改手机号
    String UPDATE_USER_PASSWORD = "resetpwd";//修改密码
    String FEEDBACK = "add_feedback";//意见反馈
    String GET_FEEDBACK_LIST = "get_feedback_list";//获取反馈列表
    String DELETE_FEEDBACK_LIST = "del_feedback";//删除反馈列表
    /**
     * Used by both register overloads, which send different field names for the same path.
     */
    String REGISTER = "register";//注册
    String LOGIN = "mobilelogin";//登录
    String PWD_LOGIN = "login";//密码登录
    String FORGET_PASSWORD = "resetpwd_old";//忘记密码
    String SEND_CODE = "smssend";//发送验证码
    String MY_FAVORITE = "User/collection";//获取收藏列表(参数：token,p)
    String CANCEL_FAVORITE = "User/collection_del";//取消收藏(参数：token,id)
    String ARTICLE_OPERATING = "article/praise";//文章点赞、踩
    String ARTICLE_COMMENT = "article/comment";//点评
    String ARTICLE_COMMENT_LIST = "article/review";//点评列表
    String DELETE_OPERATING = "person/clear";//删除文章
    String CERIFICATION = "prove";//提交认证(参数：token,name,idcard,idcard_img,idcard_img_back)
    String LOOKOVER_REASON = "person/noPass";//查看未通过原因
    String CHECK_PHONE = "person/verifyMobile";//检查手机号是否注册
    String COMMON = "Index/artice";//获取文章详情
    String ARTICLE_LIST = "index/index";//分类下文章列表(参数：cate_id,module,address,limit,page)
    String CONTACT_US = "person/service";//联系我们
    String SEARCH = "index/search";
    String ABOUT_US = "person/aboutUs";//关于我们
    String HOT_SEARCH   = "dgr/hot/hotlist";//热门搜索
    String GET_HOUSE_FILTER = "dgr/house/typelist";//获取筛选条件
    String GET_CITY_AREA = "dgr/house/arealist";//获取城市区域
    String HOUSE_DETAIL   = "dgr/house/find";//房源详情
    String GET_NEWS_DETAIL = "get_information_details";//获取资讯详情
    String GET_UNREAD_MESSAGE = "dgr/message/redpoint";//获取未读消息数量
    /**
     * Shared by getMessageList, which adds a page field, and getAllMessage, which sends only the
     * token.
     */
    String GET_ALL_MESSAGE = "dgr/message/messagelist";//消息列表
    String MESSAGE_DELETE = "dgr/message/delmessage";//删除消息
    String UPLOAD = "upload";//图片上传
    String EDIT_ARTICLE = "article/editArticle";//编辑文章
    String WX_LOGIN = "wechat_login";//微信登录(参数：wx_openid,type)
    String GET_IDENTITY = "get_identity";//获取可认证的身份
    String BIND_PHONE = "Auth/check";//检查微信登录手机号
    String PHONE_VERIFY = "Auth/verify";//微信登录验证手机号验证码
    String GET_MUST_HOUSE_DETAIL = "get_musthoust_details";//获取必租房源详情
    String ALL_DELETE_FEEDBACK_LIST = "dgr/vip/deluserfeedback";//全部删除反馈列表
    String WX_REGISTER  = "bindmobile";//微信注册
    String HOUSE_LABEL = "label_list";//获取房源标签
    String REGISTER_PROTOCOL = "auth/agreement";//注册协议
    /**
     * 房源接口
     */
    String RELEASE  = "house_add";//发布
    String MY_RELEASE   = "dgr/myhouse/myhouselist";//我的发布
    /**
     * Unlike the other paths this one starts with a slash, so Retrofit resolves it from the host
     * root and drops any path segment of the base URL.
     */
    String MY_COMMISSION_LIST = "/dgr/myhouse/myhouseentrus";//我的委托列表
    String DELETE_MY_RELEASE = "dgr/myhouse/myhousedelete";//删除发布
    String GET_EXCHANGE_LIST = "dgr/vip/mylist";//兑换记录
    String VIP_SET_MEAL = "dgr/vip/viplist";//会员套餐列表
    String VIP_ADVANTAGE = "dgr/vip/vipgood";//会员权益
    String SERVICE_ADVANTAGE = "dgr/vip/entrust";//代委托服务介绍
    String CREATE_PAY = "dgr/vip/makeorder";//创建订单
    String GET_VIRTUAL_MOBILE = "dgr/house/getphone";//获取房源虚拟号
    String GET_HOUSE_LIST   = "dgr/house/houselist";//房源列表
    String GET_SM_URL = "dgr/url/geturl";//获取扫码url

    /**
     * qq接口
     */
    String QQ_LOGIN = "auth/qqLogin";//qq登录

    /**
     * 注销
     */
    String LOGINOUT_ACCOUNT = "api/user/deleteuser";//注销账号

    /**
     * 通用接口
     */
    @FormUrlEncoded
    @POST(ALL_DELETE_FEEDBACK_LIST)
    Observable<String> allDeleteFeedbackList(@Field("token")String token);

    @GET(LOOKOVER_REASON)
    Observable<String> lookoverReason(@Query("article_id")String article_id);

    /**
     * The two ID-card image fields are plain form strings, not multipart file parts.
     */
    @FormUrlEncoded
    @POST(CERIFICATION)
    Observable<String> cerification(@Field("token")String token,
                                    @Field("name")String name,
                                    @Field("idcard")String idcard,
                                    @Field("idcard_img")String idcard_img,
                                    @Field("idcard_img_back")String idcard_img_back);

    /**
     * Like every method here, the request starts only when the Observable is subscribed, and each
     * new subscription sends it again.
     */
    @GET(HELP_CENTER_LIST)
    Observable<String> helpList();

    @GET(REGISTER_PROTOCOL)
    Observable<String> getRegisterProtocol();

    @POST(GET_NEWS_DETAIL)
    @FormUrlEncoded
    Observable<String> getNewsDetail(@Field("id")String id);

    @GET(GET_IDENTITY)
    Observable<String> getIdentity();

    /**
     * Every filter, including the price and area bounds and the paging values, travels as a
     * string. A null argument leaves that field out of the body, while an empty string sends the
     * field with no value.
     */
    @POST(GET_HOUSE_LIST)
    @FormUrlEncoded
    Observable<String> getHouseList(@Field("name")String name,
                                    @Field("city_id")String city_id,
                                    @Field("type")String type,
                                    @Field("area_id")String area_id,
                                    @Field("minprice") String minprice,
                                    @Field("maxprice")String maxprice,
                                    @Field("housetype")String housetype,
                                    @Field("minarea")String minarea,
                                    @Field("maxarea")String maxarea,
                                    @Field("orientation")String orientation,
                                    @Field("trimstate")String trimstate,
                                    @Field("ordertype")String ordertype,
                                    @Field("page")String page,
                                    @Field("pagesize")String pagesize);

    @POST(PHONE_VERIFY)
    @FormUrlEncoded
    Observable<String> phoneVerify(@Field("mobile")String mobile,
                                   @Field("code")String code);

    @POST(BIND_PHONE)
    @FormUrlEncoded
    Observable<String> bindPhone(@Field("openid")String openid,@Field("mobile")String mobile,@Field("code")String code);

    /**
     * Paging here uses limit and page, whereas getHomepage uses page and pagenum and getHouseList
     * uses page and pagesize. Each endpoint has its own field names.
     */
    @POST(SEARCH)
    @FormUrlEncoded
    Observable<String> search(@Field("module")String module,@Field("keywords")String keywords,@Field("limit")String limit,@Field("page")String page);

    @POST(GET_MUST_HOUSE_DETAIL)
    @FormUrlEncoded
    Observable<String> getMustHouseDetail(@Field("id")String id);

    @GET(HOT_SEARCH)
    Observable<String> hotSearch();

    @POST(GET_CITY_AREA)
    @FormUrlEncoded
    Observable<String> getCityArea(@Field("name")String name);

    @GET(GET_SM_URL)
    Observable<String> getSmUrl();

    @FormUrlEncoded
    @POST(GET_CONFIG)
    Observable<String> getConfig(@Field("name") String name);

    /**
     * Sends no token field, only the article id and its new content.
     */
    @FormUrlEncoded
    @POST(EDIT_ARTICLE)
    Observable<String> editSendArticle(@Field("article_id")String article_id,
                                       @Field("cate_id")String cate_id,
                                       @Field("address")String address,
                                       @Field("pic")String pic,
                                       @Field("title")String title,
                                       @Field("content")String content);

    @FormUrlEncoded
    @POST(HOMEPAGE)
    Observable<String> getHomepage(@Field("page")String page, @Field("pagenum")String pagenum, @Field("type")String type, @Field("city_id")String city_id);

    @FormUrlEncoded
    @POST(GET_FRIEND_LIST)
    Observable<String> getFriendList(@Field("token")String token);

    /**
     * Same path as getAllMessage, plus a page field.
     */
    @FormUrlEncoded
    @POST(GET_ALL_MESSAGE)
    Observable<String> getMessageList(@Field("token")String token, @Field("page")String page);

    @FormUrlEncoded
    @POST(GET_MY_INFO)
    Observable<String> getMyInfo(@Field("token")String token);

    /**
     * Has the same Java name as the next method but posts to UPDATE_USER_INFO with no token. The
     * argument count decides which endpoint is called.
     */
    @FormUrlEncoded
    @POST(UPDATE_USER_INFO)
    Observable<String> updateUserInfo(@Field("nickname")String nickname);

    /**
     * Despite the name, this posts to UPDATE_USER_MOBILE with the token, the new mobile and a
     * code.
     */
    @FormUrlEncoded
    @POST(UPDATE_USER_MOBILE)
    Observable<String> updateUserInfo(@Field("token")String token, @Field("mobile")String mobile, @Field("code")String code);

    /**
     * Sends the token and the new password only. No old password field is included.
     */
    @FormUrlEncoded
    @POST(UPDATE_USER_PASSWORD)
    Observable<String> updateUserPassword(@Field("token")String token, @Field("newpassword")String newpassword);

    @FormUrlEncoded
    @POST(FEEDBACK)
    Observable<String> feedback(@Field("token")String token,@Field("content")String content,@Field("images")String images);

    @FormUrlEncoded
    @POST(GET_FEEDBACK_LIST)
    Observable<String> getFeedbackList(@Field("token")String token);

    /**
     * Removes one entry by id. To remove all of them, allDeleteFeedbackList posts only the token
     * to its own path.
     */
    @FormUrlEncoded
    @POST(DELETE_FEEDBACK_LIST)
    Observable<String> deleteFeedbackList(@Field("token")String token,@Field("id")String id);

    /**
     * All parameters are Strings, so Java picks this overload (four arguments) or the next (six)
     * by count alone. This one sends code and invitecode.
     */
    @FormUrlEncoded
    @POST(REGISTER)
    Observable<String> register(@Field("mobile")String mobile,@Field("code")String code,
                                @Field("password")String password,@Field("invitecode")String invitecode);

    /**
     * Same path as the previous overload but with verify_code, password_confirm, scene and
     * is_agree.
     */
    @FormUrlEncoded
    @POST(REGISTER)
    Observable<String> register(@Field("mobile")String mobile,
                                @Field("verify_code")String verifyCode,
                                @Field("password")String password,
                                @Field("password_confirm")String password_confirm,
                                @Field("scene")String scene,
                                @Field("is_agree")String is_agree);

    @FormUrlEncoded
    @POST(LOGIN)
    Observable<String> codeLogin(@Field("mobile")String mobile,@Field("code")String code);

    /**
     * Password counterpart of codeLogin on a separate path. Both send the mobile field.
     */
    @FormUrlEncoded
    @POST(PWD_LOGIN)
    Observable<String> passwordLogin(@Field("mobile")String mobile,@Field("password")String password);


    @FormUrlEncoded
    @POST(GET_VIRTUAL_MOBILE)
    Observable<String> getVirtualMobile(@Field("token")String token,@Field("id")String id);

    @FormUrlEncoded
    @POST(CHECK_PHONE)
    Observable<String> checkPhone(@Field("mobile")String phone,@Field("verify_code")String code);

    /**
     * Note the argument order: the new password comes first, then mobile, then code.
     */
    @FormUrlEncoded
    @POST(FORGET_PASSWORD)
    Observable<String> resetPassword(@Field("newpassword")String password,@Field("mobile")String phone,@Field("code")String code);

    @FormUrlEncoded
    @POST(SEND_CODE)
    Observable<String> sendCode(@Field("mobile")String phone,@Field("event")String event);

    /**
     * The paging field here is named p, not page.
     */
    @FormUrlEncoded
    @POST(MY_FAVORITE)
    Observable<String> getMyFavotite(@Field("token")String token,@Field("p")String p);

    @FormUrlEncoded
    @POST(CANCEL_FAVORITE)
    Observable<String> cancelFavotite(@Field("token")String token,@Field("id")String id);

    /**
     * Deletion is sent as a GET with query parameters. ids is one query value, so several ids have
     * to be packed into a single string by the caller.
     */
    @GET(DELETE_OPERATING)
    Observable<String> deleteOperating(@Query("type")String type,@Query("mode")String mode,@Query("ids")String ids);

    @FormUrlEncoded
    @POST(COMMON)
    Observable<String> common(@Field("id")String id);

    /**
     * Query parameters are appended in declaration order. Null ones are dropped, so optional
     * filters can be passed as null.
     */
    @GET(ARTICLE_LIST)
    Observable<String> getArticleList(@Query("cate_id")String cate_id, @Query("module")String module, @Query("address")String address, @Query("limit")String limit, @Query("page")String page);

    @GET(CONTACT_US)
    Observable<String> contactUs();

    @GET(ABOUT_US)
    Observable<String> aboutUs();

    @FormUrlEncoded
    @POST(HOUSE_DETAIL)
    Observable<String> getHouseDetail(@Field("token")String token,@Field("id")String id);

    @FormUrlEncoded
    @POST(GET_HOUSE_FILTER)
    Observable<String> getHouseFilter(@Field("type")String type);

    @FormUrlEncoded
    @POST(GET_UNREAD_MESSAGE)
    Observable<String> getUnreadMessage(@Field("token")String token);

    /**
     * Same path as getMessageList, sending no page field.
     */
    @FormUrlEncoded
    @POST(GET_ALL_MESSAGE)
    Observable<String> getAllMessage(@Field("token")String token);

    @FormUrlEncoded
    @POST(MESSAGE_DELETE)
    Observable<String> messageDelete(@Field("token")String token,@Field("id")String id);

    /**
     * This method and the three below take no parameters and send a plain GET to a fixed path.
     */
    @GET(VIP_SET_MEAL)
    Observable<String> getVipSetMeal();

    @GET(VIP_ADVANTAGE)
    Observable<String> getVipAdvantage();

    @GET(SERVICE_ADVANTAGE)
    Observable<String> getServiceIntro();

    @GET(HOUSE_LABEL)
    Observable<String> getHouseLabel();


    /**
     * WeChat login sends the id as wx_openid plus a type, while qqLogin sends openid and
     * access_token.
     */
    @POST(WX_LOGIN)
    @FormUrlEncoded
    Observable<String> wxLogin(@Field("wx_openid") String openid, @Field("type") String type);

    /**
     * Carries the WeChat profile image and nickname along with the mobile, code and invite code,
     * so one call registers and binds.
     */
    @POST(WX_REGISTER)
    @FormUrlEncoded
    Observable<String> wxRegister(@Field("mobile")String mobile,
                                  @Field("code")String code,
                                  @Field("wx_openid")String wx_openid,
                                  @Field("image")String image,
                                  @Field("nickname")String nickname,
                                  @Field("invitecode")String invitecode,
                                  @Field("type")String type);

    /**
     * The Java parameter access is sent as the access_token field.
     */
    @POST(QQ_LOGIN)
    @FormUrlEncoded
    Observable<String> qqLogin(@Field("openid")String openid,@Field("access_token")String access);

    /**
     * 房源接口
     */
    @FormUrlEncoded
    @POST(RELEASE)
    Observable<String> release(@Field("token")String token,
                               @Field("title")String title,
                               @Field("name")String name,
                               @Field("floor")String floor,
                               @Field("doornum")String doornum,
                               @Field("ladderdoor")String ladderdoor,
                               @Field("area")String area,
                               @Field("housetype")String housetype,
                               @Field("trimstate")String trimstate,
                               @Field("orientation")String orientation,
                               @Field("allprice") String allprice,
                               @Field("lookway")String lookway,
                               @Field("images")String images,
                               @Field("video_file")String video_file,
                               @Field("details")String details,
                               @Field("label")String label,
                               @Field("ifpub")String ifpub,
                               @Field("type")String type,
                               @Field("housetypeimages")String housetypeimages,
                               @Field("province_id")String province_id,
                               @Field("city_id")String city_id,
                               @Field("area_id")String area_id,
                               @Field("address")String address,
                               @Field("mobile")String mobile,
                               @Field("logandlat")String logandlat,
                               @Field("certificateno")String certificateno,
                               @Field("zhengmingimg")String zhengmingimg,
                               @Field("contractimg")String contractimg);

    /**
     * Same path as release. It sends price and leaseway instead of allprice and certificateno, and
     * has no certificateno field.
     */
    @FormUrlEncoded
    @POST(RELEASE)
    Observable<String> rentRelease(@Field("token")String token,
                                   @Field("title")String title,
                                   @Field("name")String name,
                                   @Field("floor")String floor,
                                   @Field("doornum")String doornum,
                                   @Field("ladderdoor")String ladderdoor,
                                   @Field("area")String area,
                                   @Field("housetype")String housetype,
                                   @Field("trimstate")String trimstate,
                                   @Field("orientation")String orientation,
                                   @Field("price") String price,
                                   @Field("lookway")String lookway,
                                   @Field("images")String images,
                                   @Field("video_file")String video_file,
                                   @Field("details")String details,
                                   @Field("label")String label,
                                   @Field("ifpub")String ifpub,
                                   @Field("type")String type,
                                   @Field("leaseway")String leaseway,
                                   @Field("housetypeimages")String housetypeimages,
                                   @Field("province_id")String province_id,
                                   @Field("city_id")String city_id,
                                   @Field("area_id")String area_id,
                                   @Field("address")String address,
                                   @Field("mobile")String mobile,
                                   @Field("logandlat")String logandlat,
                                   @Field("zhengmingimg")String zhengmingimg,
                                   @Field("contractimg")String contractimg);

    /**
     * Posts the openid with the token to the profile path shared with the nickname updates.
     */
    @FormUrlEncoded
    @POST(UPDATE_USER_INFO)
    Observable<String> updateUserOpenid(@Field("token")String token,@Field("openid")String openid);

    /**
     * Unlike updateUserInfo(nickname), this variant includes the token.
     */
    @FormUrlEncoded
    @POST(UPDATE_USER_INFO)
    Observable<String> updateUserName(@Field("token")String token,@Field("nickname")String nickname);

    /**
     * Paged with page and pagesize as strings.
     */
    @FormUrlEncoded
    @POST(MY_RELEASE)
    Observable<String> getMyRelease(@Field("token")String token,@Field("page")String page,@Field("pagesize")String pagesize);

    /**
     * Its path starts with a slash, so it resolves from the host root rather than under the base
     * URL's path.
     */
    @FormUrlEncoded
    @POST(MY_COMMISSION_LIST)
    Observable<String> getCommissionList(@Field("token")String token);

    @FormUrlEncoded
    @POST(DELETE_MY_RELEASE)
    Observable<String> deleteMyRelease(@Field("token")String token,@Field("id")String id);

    @FormUrlEncoded
    @POST(GET_EXCHANGE_LIST)
    Observable<String> getExchangeList(@Field("token")String token);

    /**
     * 注销
     */
    @FormUrlEncoded
    @POST(LOGINOUT_ACCOUNT)
    Observable<String> loginoutAccount(@Field("token") String token);
}
