/*
 * Registration screen: bindViews turns two ranges of the protocol text into links that ask the
 * presenter for agreement text, and OnClick validates input and asks the presenter to send an SMS
 * code or to register. The presenter answers through the RegisterView callbacks below. phoneFormat
 * must run before sendCode or register, because it fills the phone field that both calls read. A
 * successful code request starts a 60-second countdown that disables the code button. A successful
 * registration stores the token and broadcasts "finishActivity", which this screen's own receiver
 * also hears; that receiver is registered once in onStart and released in onDestroy.
 */
package com.cs.fangchuanchuan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.bean.CommentResult;
import com.cs.fangchuanchuan.bean.ConfigBean;
import com.cs.fangchuanchuan.bean.LoginBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.presenter.RegisterPresenter;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.RegisterView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.next.easytitlebar.view.EasyTitleBar;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.register_titleBar)
    EasyTitleBar register_titleBar;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.register_input_pwd)
    EditText register_input_pwd;
    @BindView(R.id.register_input_pwd_again)
    EditText register_input_pwd_again;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.register_input_phone)
    EditText register_input_phone;
    @BindView(R.id.register_input_code)
    EditText register_input_code;

    @BindView(R.id.register_input_invite)
    EditText register_input_invite;
    /**
     * Filled by phoneFormat on every call and read by sendCode and register, so it holds the text
     * from the most recent validation.
     */
    String phone;
    String code;

    @BindView(R.id.user_protocol)
    TextView user_protocol;
    @BindView(R.id.user_protocol_selected)
    ImageView user_protocol_selected;
    /**
     * Countdown length in seconds; the timer below multiplies it by 1000 to get milliseconds.
     */
    private final int CODE_TIME_COUNT = 60;
    String regex = "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(17[013678])|(18[0,5-9]))\\d{8}$";

    /**
     * Shared by both protocol branches of getProtocalSuccess; setClass and putExtra overwrite the
     * same keys on each use, so the one instance is reused rather than rebuilt.
     */
    Intent intent = new Intent();

    /**
     * Starts true, so a user who never touches the checkbox passes the agreement check in OnClick;
     * each checkbox click flips it and swaps the image to match.
     */
    private boolean agreeProtocol = true;

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        register_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void bindViews() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.white)
                .navigationBarEnable(false)
                .init();
        StatusBarUtil.setColor(this, true);


        // The spans set below index into this copy of the layout's text, so that text must be at
        // least 22 characters long or setSpan throws IndexOutOfBoundsException.
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(user_protocol.getText().toString());

        //设置文字的单击事件
        ClickableSpan clickableSpan_protocal = new ClickableSpan() {
            // Passes the key "privacy " with its trailing space; getProtocalSuccess compares
            // against exactly the same string, so the two must change together.
            @Override
            public void onClick(View view) {
                //跳转隐私协议页面
                mvpPresenter.getConfig(RegisterActivity.this, "privacy ");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor); //设置文字颜色
                ds.setUnderlineText(false); //去掉下划线
            }
        };

        ClickableSpan clickableSpan_user = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //跳转用户协议页面
                mvpPresenter.getConfig(RegisterActivity.this, "user_tagreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor); //设置文字颜色
                ds.setUnderlineText(false); //去掉下划线
            }
        };
        // Characters 8 to 12 (end exclusive) become the privacy link and characters 14 to 21 the
        // user agreement link; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
        // span.
        style.setSpan(clickableSpan_protocal, 8, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        user_protocol.setText(style);
        style.setSpan(clickableSpan_user, 14, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        user_protocol.setText(style);
        //设置文字的前景色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#d53625")), 8, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#d53625")), 14, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes touches to the ClickableSpans; without it the ranges
        // are coloured but do not respond to taps.
        user_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        user_protocol.setText(style);
        // A transparent highlight hides the selection colour that a tapped link would otherwise
        // flash.
        user_protocol.setHighlightColor(getResources().getColor(R.color.transparent));
    }

    @OnClick({R.id.get_code, R.id.register, R.id.back_login, R.id.user_protocol_selected})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_login:
                finish();
                break;
            // Hides the keyboard first, then requests a code only if the phone passes phoneFormat;
            // the countdown starts later, in getCodeSuccess, and only when the server reports
            // success.
            case R.id.get_code:
                hintKbTwo();
                if (phoneFormat()) {
                    mvpPresenter.sendCode(this, phone);
                }
                break;
            // Checks run in this order and stop at the first failure, each with its own toast:
            // code, password, password length of at least 6, confirmation, confirmation length,
            // match, agreement. Example: the password "12345" stops at the length check before the
            // confirmation is read.
            case R.id.register:
                if (phoneFormat()) {
                    if (register_input_code.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }
                    if (register_input_pwd.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入您的登录密码");
                        return;
                    }
                    if (register_input_pwd.getText().toString().length() < 6) {
                        ToastUtils.showToast("密码长度应大于等于6位");
                        return;
                    }
                    if (register_input_pwd_again.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入确认密码");
                        return;
                    }
                    if (register_input_pwd_again.getText().toString().length() < 6) {
                        ToastUtils.showToast("确认密码长度应大于等于6位");
                        return;
                    }
                    if (!register_input_pwd_again.getText().toString().equals(register_input_pwd.getText().toString())) {
                        ToastUtils.showToast("两次密码不一致");
                        return;
                    }
                    if (!agreeProtocol){
                        ToastUtils.showToast("请同意平台协议");
                        return;
                    }
                    code = register_input_code.getText().toString();
                    // The confirmation text is sent as the password, which by this point equals
                    // the first field. The invite field may be empty and is sent as it is.
                    mvpPresenter.register(this, phone, register_input_code.getText().toString(), register_input_pwd_again.getText().toString(), register_input_invite.getText().toString());
                }
                break;
            case R.id.user_protocol_selected:
                if (agreeProtocol) {
                    agreeProtocol = false;
                    user_protocol_selected.setImageResource(R.mipmap.snniu_default);
                } else {
                    agreeProtocol = true;
                    user_protocol_selected.setImageResource(R.mipmap.anniu_selected);
                }
                break;
            default:
                break;
        }
    }

    //判断手机格式
    public boolean phoneFormat() {
        // Assigns phone before any check, so even a failed validation overwrites the previous
        // number.
        phone = register_input_phone.getText().toString();
        if (register_input_phone.getText().toString().equals("")) {
            ToastUtils.showToast("请输入您的手机号");
            return false;
        }
        // Only emptiness and length are checked: "1380013800" (10 digits) is rejected, while any
        // 11 characters pass.
        if (phone.length() != 11) {
            ToastUtils.showToast("手机号应为11位数");
            return false;
        }


        return true;
    }

    /**
     * Runs for 60000 ms with a tick every 1000 ms. Each tick writes the whole seconds left (59500
     * ms shows "59秒") and keeps the button disabled until onFinish re-enables it. get_code is read
     * only inside these callbacks, after ButterKnife.bind has set it.
     */
    CountDownTimer timer = new CountDownTimer(CODE_TIME_COUNT * 1000, 1000) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when both the request code and the result code match these values; any other
        // result is ignored.
        if (requestCode == 210 && resultCode == 211) {
            //处理扫描结果（在界面上显示）
            String inviteCode = data.getStringExtra("result");
            if (inviteCode != null) {
                try{
                    if (inviteCode.contains("inviteCode")) {
                        // Takes the text after the first "inviteCode=" up to any later one, so
                        // "...?inviteCode=AB12" gives "AB12". If the result contains "inviteCode"
                        // but not "inviteCode=", split yields one element, index 1 throws, and the
                        // catch shows the error toast.
                        String sub = inviteCode.split("inviteCode=")[1];
                        register_input_invite.setText(sub);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast("扫描结果出错");
                }
            }
        }

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    /**
     * Parses the body as LoginBean and compares its numeric code. On success it stores the token
     * under "fangchuanchuantoken" and sends the "finishActivity" broadcast, which closes the
     * screens listening for it, this one included. It opens SelectIdentityActivity with
     * isFirstLogin only when isExsitMianActivity reports no MainActivity.
     */
    @Override
    public void registerSuccess(String result) {
        Gson gson = new Gson();
        LoginBean userInfo = gson.fromJson(result, LoginBean.class);
        if (userInfo.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            ToastUtils.showToast("注册成功");
            SharedPreferencesManager.setValue("fangchuanchuantoken", userInfo.getData().getToken());
            Intent intent = new Intent();
            intent.setAction("finishActivity");
            sendBroadcast(intent);
            finish();
            if (!isExsitMianActivity(MainActivity.class)){
                Intent identityIntent = new Intent(this,SelectIdentityActivity.class);
                identityIntent.putExtra("isFirstLogin", true);
                startActivity(identityIntent);
            }
        } else {
            ToastUtils.showToast(userInfo.getMsg());
        }
    }

    @Override
    public void registerFailed() {
        ToastUtils.showToast("注册失败，请稍后重试");
    }

    /**
     * Success here is a comparison of string codes, unlike the numeric check in registerSuccess. A
     * missing data value or an unmatched protocol name opens nothing and shows no toast.
     */
    @Override
    public void getProtocalSuccess(String result, String protocalName) {
        Gson gson = new Gson();
        ConfigBean data = gson.fromJson(result, ConfigBean.class);
        if (data.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE)) {
            if (data.getData() != null && data.getData().getValue() != null) {
                if (protocalName.equals("privacy ")) {
                    intent.setClass(RegisterActivity.this, CommonWebViewActivity.class);
                    intent.putExtra("content", data.getData().getValue());
                    intent.putExtra("title", "隐私协议");
                    intent.putExtra("isText",true);
                    startActivity(intent);
                } else if (protocalName.equals("user_tagreement")) {
                    intent.setClass(RegisterActivity.this, CommonWebViewActivity.class);
                    intent.putExtra("content", data.getData().getValue());//存值的名字
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("isText",true);
                    startActivity(intent);
                }
            }
        } else {
            ToastUtils.showToast(data.getMsg());
        }
    }

    @Override
    public void getProtocalFailed() {
        ToastUtils.showToast("获取协议失败");
    }

    /**
     * The timer starts only on the server's success code, so a rejected request leaves the button
     * enabled for another try.
     */
    @Override
    public void getCodeSuccess(String result) {
        Gson gson = new Gson();
        CommentResult commentResult = gson.fromJson(result, CommentResult.class);
        if (commentResult.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            timer.start();
            ToastUtils.showToast("已发送");
        } else {
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");
    }

    /**
     * Closes this screen whenever a "finishActivity" broadcast arrives, including the one
     * registerSuccess sends.
     */
    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    FinshReceiver mFinsh;

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after onStop; register once so onDestroy releases the only receiver
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("finishActivity");
            registerReceiver(mFinsh, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration in onStart; cancelling the timer stops further ticks
        // from writing to the button after the screen is destroyed.
        unregisterReceiver(mFinsh);
        timer.cancel();
    }
}
