/*
 * Runs the login screen, which offers three ways to sign in: phone plus password, phone plus SMS
 * code, and WeChat. Button taps in OnClick validate input and hand requests to LoginPresenter. The
 * presenter answers through the LoginVew callbacks with raw JSON, which Gson parses here. Until
 * the user accepts the RegisterNoticeDialog, which stores isFirst=false, the login, register and
 * WeChat buttons only reopen that dialog. WeChat user info is read from shared preferences in
 * onResume and sent on through register to wxLogin. A successful login stores the token, opens
 * MainActivity and finishes this screen, and a "finishActivity" broadcast also closes it.
 */
package com.cs.fangchuanchuan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.bean.CommentResult;
import com.cs.fangchuanchuan.bean.ConfigBean;
import com.cs.fangchuanchuan.bean.LoginBean;
import com.cs.fangchuanchuan.bean.WXInfo;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.customview.RegisterNoticeDialog;
import com.cs.fangchuanchuan.presenter.LoginPresenter;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.LoginVew;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Implements LoginVew so the presenter can deliver its results, and AgreeRegisterListener so the
 * notice dialog can report that the user agreed.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginVew,RegisterNoticeDialog.AgreeRegisterListener {
    @BindView(R.id.input_code)
    EditText input_code;
    @BindView(R.id.input_pwd)
    EditText input_pwd;
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.login_way)
    TextView login_way;
    @BindView(R.id.forget_password)
    TextView forget_password;
    @BindView(R.id.password_layout)
    LinearLayout password_layout;
    @BindView(R.id.code_layout)
    LinearLayout code_layout;
    @BindView(R.id.btn_tv)
    TextView btn_tv;
    String regex = "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(17[013678])|(18[0,5-9]))\\d{8}$";
    private String phone, code;
    IWXAPI api;
    FinshReceiver mFinsh;
    /**
     * Profile fields that register fills from the WeChat user info. openid, nickname and
     * headimgurl are forwarded to BindPhoneActivity, and they start as empty strings until
     * register runs.
     */
    String token,nickname ="",headimgurl ="",city ="",province ="",country ="",uniqueCode,openid ="",expires_in;
    int sex =0;
    RegisterNoticeDialog noticeDialog;
    private WXInfo wxInfo;

    /**
     * isFirst comes from the launching intent, and when it is true bindViews shows the notice
     * dialog at once.
     */
    private boolean isPhoneLogin=true,isFirst  =false;
    /**
     * Chooses the branch the login button takes: true sends a password login, false sends an
     * SMS-code login. login_way toggles it, and it starts true to match the password form shown
     * first.
     */
    private boolean isPasswordLogin = true;

    private Gson gson = new Gson();
    /**
     * One Intent is reused for the forget-password, register and protocol screens. setClass
     * replaces the target each time, but extras put on it earlier stay for later launches.
     */
    Intent intent = new Intent();

    @Override
    protected int getScreenMode() {
        return 3;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        isPhoneLogin = getIntent().getBooleanExtra("isPhoneLogin",true);
        isFirst = getIntent().getBooleanExtra("isFirst",false);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews() {
        // The IWXAPI must exist before the WeChat button is tapped, because OnClick calls
        // api.isWXAppInstalled and api.sendReq on it.
        initWx(this);
        if (isFirst){
            showDialog();
        }
    }

    /**
     * Builds the dialog once and reuses it for every later gated tap. The transparent background
     * and no-title feature are applied only at creation, before the first show.
     */
    public void showDialog() {
        if (noticeDialog == null) {
            noticeDialog = new RegisterNoticeDialog(this, LoginActivity.this,mvpPresenter);
            noticeDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        noticeDialog.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads WeChat user info JSON stored under responseInfo and clears it after use, so each
        // stored value starts a WeChat login at most once, even though onResume runs on every
        // return.
        SharedPreferences sp = getSharedPreferences("fangchuanchuan_userInfo", MODE_PRIVATE);
        String responseInfo = sp.getString("responseInfo", "");
        if (!responseInfo.equals("")) {
            register(responseInfo);
            sp.edit().putString("responseInfo", "").apply();
        }
    }

    /**
     * Creates the IWXAPI kept in the api field and registers the app id with it; the WeChat branch
     * of OnClick depends on that field.
     */
    public void initWx(Context context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * One handler serves all six views that the generated binding wires up, dispatched by view id.
     */
    @OnClick({R.id.btn_tv, R.id.get_code, R.id.forget_password, R.id.login_way, R.id.wechat_login, R.id.register})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tv:
                //登录
                boolean isFirst = SharedPreferencesManager.getValue("isFirst", true);
                if (isFirst) {
                    showDialog();
                    return;
                }
                hintKbTwo();
                if (phone_et.getText().toString().equals("")){
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                // phoneFormat shows its own toast when it fails, so a false result simply ends the
                // tap with no further action.
                if (phoneFormat()){
                    if (isPasswordLogin){
                        if (input_pwd.getText().toString().equals("")){
                            ToastUtils.showToast("请输入登录密码");
                            return;
                        }
                        // Any length below 6 is rejected, so 5 characters shows a toast and 6
                        // characters goes through to passwordLogin.
                        if (input_pwd.getText().toString().length()<6){
                            ToastUtils.showToast("密码长度应大于6位");
                            return;
                        }
                        mvpPresenter.passwordLogin(this,phone_et.getText().toString(),input_pwd.getText().toString());
                    }else {
                        if (input_code.getText().toString().equals("")){
                            ToastUtils.showToast("请输入验证码");
                            return;
                        }
                        code = input_code.getText().toString();
                        mvpPresenter.codeLogin(this,phone_et.getText().toString(),input_code.getText().toString());
                    }

                }
                break;
            case R.id.forget_password:
                intent.setClass(LoginActivity.this,ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.get_code:
                if (phone_et.getText().toString().equals("")){
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (phoneFormat()){
                    // The countdown does not start here; getCode starts it only once the server
                    // reports that the send succeeded.
                    mvpPresenter.sendCode(this,phone_et.getText().toString());

                }
                break;
            case R.id.login_way:
                // Toggles between the password and SMS forms, and the label always names the mode
                // not currently shown. In SMS mode the forget-password link is set INVISIBLE, so
                // it keeps its layout space.
                if (isPasswordLogin){
                    isPasswordLogin = false;
                    login_way.setText("账号密码登录");
                    password_layout.setVisibility(View.GONE);
                    code_layout.setVisibility(View.VISIBLE);
                    forget_password.setVisibility(View.INVISIBLE);
                }else {
                    isPasswordLogin = true;
                    login_way.setText("短信验证码登录");
                    password_layout.setVisibility(View.VISIBLE);
                    code_layout.setVisibility(View.GONE);
                    forget_password.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.register:
                //注册
                boolean isFirst_register = SharedPreferencesManager.getValue("isFirst", true);
                if (isFirst_register) {
                    showDialog();
                    return;
                }
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.wechat_login:
                //微信登录
                boolean isFirst_wechat = SharedPreferencesManager.getValue("isFirst", true);
                if (isFirst_wechat) {
                    showDialog();
                    return;
                }
                // Returns early with a toast when the WeChat client is not installed, so no auth
                // request is sent.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(LoginActivity.this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Asks the WeChat client for user-info authorization. The result does not come
                // back to this method; onResume later picks up the user info from preferences.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test_neng";
                api.sendReq(req);
                break;
        }
    }
    /**
     * Stores the text in phone and checks only that it is non-empty and exactly 11 characters
     * long. Any characters pass, so "12345678901" passes and "1234" fails with a length toast.
     */
    public boolean phoneFormat() {
        phone = phone_et.getText().toString();
        if (phone_et.getText().toString().equals("")) {
            ToastUtils.showToast("请输入手机号");
            return false;
        }
        if (phone.length()!= 11) {
            ToastUtils.showToast("手机号应为11位数");
            return false;
        }
        return true;
    }

    @Override
    public void loginSuccess(String data) {
        Logger.e("--手机登录-"+data);
        LoginBean loginBean = new Gson().fromJson(data,LoginBean.class);

        if (loginBean.getCode()==Code.RESPONSE_SUCCESS_CODE){
            ToastUtils.showToast("登录成功");
            SharedPreferencesManager.setValue("fangchuanchuantoken",loginBean.getData().getToken());
            Intent intent = new Intent(this,MainActivity.class);
            intent.putExtra("isFirstLogin",true);
            startActivity(intent);
            finish();
        }else {
            ToastUtils.showToast(loginBean.getMsg());
        }

    }

    @Override
    public void loginFailed() {
        ToastUtils.showToast("登录失败，请稍后重试");
    }

    @Override
    public void getCode(String data) {
        // The 60-second countdown on get_code starts only when the server accepts the send
        // request, so a failed send leaves the button usable.
        CommentResult commentResult = gson.fromJson(data,CommentResult.class);
        if (commentResult.getCode()==Code.RESPONSE_SUCCESS_CODE) {
            timer.start();
            ToastUtils.showToast("已发送");
        }else {
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");

    }

    @Override
    public void qqLoginSuccess(String data) {
        Logger.e("--qq登录-"+data);
        LoginBean loginBean = new Gson().fromJson(data,LoginBean.class);
        if (loginBean.getCode()==Code.RESPONSE_SUCCESS_CODE){
            if (loginBean.getData().getTripartite()==1){
                SharedPreferencesManager.setValue("fangchuanchuanwx_qq_login",true);
            }else {
                SharedPreferencesManager.setValue("fangchuanchuanwx_qq_login",false);
            }
            ToastUtils.showToast("登录成功");
            SharedPreferencesManager.setValue("fangchuanchuantoken",loginBean.getData().getToken());
            Intent intent = new Intent(this,MainActivity.class);
            intent.putExtra("isFirstLogin",true);
            startActivity(intent);
            finish();
        }else {
            ToastUtils.showToast(loginBean.getMsg());
        }

    }

    @Override
    public void qqLoginFailed() {
        ToastUtils.showToast("QQ登录失败");

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void wechatLoginSuccess(String data) {
        Logger.e("--微信登录-"+data);
        LoginBean loginBean = new Gson().fromJson(data,LoginBean.class);
        if (loginBean.getCode()==Code.RESPONSE_SUCCESS_CODE){
            ToastUtils.showToast("登录成功");
            SharedPreferencesManager.setValue("fangchuanchuantoken",loginBean.getData().getToken());
            Intent intent = new Intent(this,MainActivity.class);
            intent.putExtra("isFirstLogin",true); // 微信登陆成功之后直接登陆进去
            startActivity(intent);
            finish();
        } else if (loginBean.getCode()==200000){
            // 微信未绑定手机号，跳转绑定
            Intent intent = new Intent(this,BindPhoneActivity.class);
            intent.putExtra("openId",openid);
            intent.putExtra("nickname",nickname);
            intent.putExtra("avatar",headimgurl);
            startActivity(intent);
        } else {
            ToastUtils.showToast(loginBean.getMsg());
        }
    }

    @Override
    public void wechatLoginFailed() {
        ToastUtils.showToast("微信登录失败");
    }

    @Override
    public void getProtocalSuccess(String data, String type) {
        ConfigBean configBean = new Gson().fromJson(data,ConfigBean.class);
        if (configBean.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE)){
            if (configBean.getData()!=null){
                if (configBean.getData().getValue()!=null){
                    if (type.equals("privacy ")){
                        intent.setClass(LoginActivity.this,CommonWebViewActivity.class);
                        intent.putExtra("content",configBean.getData().getValue());
                        intent.putExtra("title","隐私政策");
                        intent.putExtra("isText",true);
                        startActivity(intent);
                    }else if(type.equals("user_tagreement")){
                        intent.setClass(LoginActivity.this,CommonWebViewActivity.class);
                        intent.putExtra("content",configBean.getData().getValue());
                        intent.putExtra("title","用户协议");
                        intent.putExtra("isText",true);
                        startActivity(intent);
                    }
                }
            }
        }else {
            ToastUtils.showToast(configBean.getMsg());
        }
    }

    @Override
    public void getProtocalFailed() {
        ToastUtils.showToast("获取协议失败");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and this guard stops a second receiver
        // from being registered.
        if (mFinsh != null) return;
        mFinsh = new FinshReceiver();
        IntentFilter intentFilter = new IntentFilter("finishActivity");
        LoginActivity.this.registerReceiver(mFinsh, intentFilter);
    }

    /**
     * Finishes this activity on any "finishActivity" broadcast, so a sender can close the login
     * screen.
     */
    private class FinshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    @Override
    public void argeeRegsiter() {
        SharedPreferencesManager.setValue("isFirst",false);
        noticeDialog.dismiss();
    }

    //倒时开始
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            get_code.setText(millisUntilFinished / 1000 + "秒");
            get_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            timer.cancel();
            get_code.setText("获取验证码");
            get_code.setEnabled(true);
        }
    };
    /**
     * Parses the WeChat user info into the profile fields and asks the server to log in by openid.
     * wechatLoginSuccess then reads openid, nickname and headimgurl from those fields. A parse
     * error is printed and no login request is made.
     */
    public void register(String content) {
        if (null != content && !content.equals("")) {
            try {
                wxInfo = gson.fromJson(content, WXInfo.class);
                if (null != wxInfo) {
                    nickname = wxInfo.getNickname();
                    headimgurl = wxInfo.getHeadimgurl();
                    city = wxInfo.getCity();
                    province = wxInfo.getProvince();
                    country = wxInfo.getCountry();
                    openid = wxInfo.getOpenid();
                    sex = wxInfo.getSex();
                    mvpPresenter.wxLogin(this,openid);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    @Override
    protected void onDestroy() {
        // Cancels the countdown so ticks no longer update views after destruction, and unregisters
        // the receiver added in onStart.
        super.onDestroy();
        unregisterReceiver(mFinsh);
        timer.cancel();
    }
}
