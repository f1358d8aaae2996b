/*
 * Runs the forgot-password screen: the user enters a phone number, requests an SMS code, then
 * enters the code and a new password twice and submits. The presenter does the network work for
 * each step and reports back through the ForgetPasswordView callbacks. Each callback parses the
 * server JSON with Gson and compares its code with the constants in Code before acting. A
 * successful reset stores the returned token, broadcasts two finish actions, closes this screen
 * and opens MainActivity. The protocol line holds two clickable ranges that fetch the privacy or
 * user agreement text and open it in CommonWebViewActivity.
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
import android.text.TextUtils;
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
import com.cs.fangchuanchuan.presenter.ForgetPasswordPresenter;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.ForgetPasswordView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * The validated phone and code are kept in fields so that the confirm step can send them to the
 * presenter.
 */
public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordPresenter> implements ForgetPasswordView {
    /**
     * One Intent is reused for both protocol pages; each use overwrites the class and the same
     * three extras before startActivity.
     */
    Intent intent = new Intent();
    private final int CODE_TIME_COUNT = 60;
    /**
     * Starts as agreed, so submitting works until the user taps the checkbox image to clear it.
     */
    private boolean agreeProtocol = true;
    @BindView(R.id.forget_password_titleBar)
    EasyTitleBar forget_password_titleBar;
    //获取验证码
    @BindView(R.id.forget_psd_get_code)
    TextView get_code_tv;

    @BindView(R.id.forget_psd_phone)
    EditText forget_psd_phone;
    @BindView(R.id.forget_psd_code)
    EditText forget_psd_code;
    @BindView(R.id.forget_pwd)
    EditText forget_pwd;
    @BindView(R.id.forget_pwd_again)
    EditText forget_pwd_again;
    @BindView(R.id.forget_psd_comfire)
    TextView forget_psd_comfire;
    @BindView(R.id.user_protocol)
    TextView user_protocol;
    @BindView(R.id.user_protocol_selected)
    ImageView user_protocol_selected;

    String phone;
    String code;

    /**
     * Stays null until onStart registers it, and that null check is what stops a second
     * registration.
     */
    FinshReceiver mFinsh;

    @Override
    protected void loadViewLayout () {
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic (Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews () {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)   //状态栏颜色，不写默认透明色
                .flymeOSStatusBarFontColor(R.color.white)
                .navigationBarEnable(false)
                .init();
        StatusBarUtil.setColor(this,true);

        // The builder starts from the text set in the layout, so the fixed span offsets below
        // depend on that text.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(user_protocol.getText().toString());
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick (View widget) {
                // The type string, including its trailing space, must match the check in
                // getProtocalSuccess exactly, or no page opens.
                mvpPresenter.getConfig(ForgetPasswordActivity.this,"privacy ");
            }

            @Override
            public void updateDrawState (TextPaint ds) {
                // Keeps the link colour but removes the underline that ClickableSpan draws by
                // default.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick (View widget) {
                mvpPresenter.getConfig(ForgetPasswordActivity.this,"user_tagreement");
            }

            @Override
            public void updateDrawState (TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        // Characters 8–13 and 14–22 are the two link ranges; the protocol text must be at least 22
        // characters long or setSpan throws IndexOutOfBoundsException.
        spannableStringBuilder.setSpan(clickableSpan1, 8, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        user_protocol.setText(spannableStringBuilder);

        spannableStringBuilder.setSpan(clickableSpan2, 14, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        user_protocol.setText(spannableStringBuilder);

        // The red foreground spans cover the same two ranges as the click spans, so each link
        // draws in that colour.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#d53625")), 8, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#d53625")), 14, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not send touches to the ClickableSpans; the
        // transparent highlight hides the press colour.
        user_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        // This last setText is the one that shows all four spans.
        user_protocol.setText(spannableStringBuilder);
        user_protocol.setHighlightColor(getResources().getColor(R.color.transparent));
    }

    @Override
    protected void setListener () {

        forget_password_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.forget_psd_get_code,R.id.forget_psd_comfire,R.id.user_protocol_selected})
    public void OnClick(View view){
        switch(view.getId()){
            case R.id.forget_psd_get_code:
                // Hides the keyboard before validation so the toast from phoneFormat is not
                // covered.
                hintKbTwo();
                if(phoneFormat()){
                    // The countdown does not start here; it starts only when getCodeSuccess sees a
                    // success code.
                    mvpPresenter.sendCode(this,phone);
                }
                break;
            case R.id.forget_psd_comfire:
                // phoneFormat runs again on submit because the number may have been edited after
                // the code was sent.
                if(phoneFormat()){
                    if(forget_psd_code.getText().toString().equals("")){
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }else{
                        code = forget_psd_code.getText().toString();
                    }

                    if(forget_pwd.getText().toString().equals("")){
                        ToastUtils.showToast("请输入新密码");
                        return;
                    }
                    // A new password must have at least 6 characters; for example, "12345" is
                    // rejected.
                    if(forget_pwd.getText().toString().length()<6){
                        ToastUtils.showToast("密码长度应大于等于6位");
                        return;
                    }
                    if(forget_pwd_again.getText().toString().equals("")){
                        ToastUtils.showToast("请再次输入新密码");
                        return;
                    }
                    if(forget_pwd_again.getText().toString().length()<6){
                        ToastUtils.showToast("确认密码长度应大于等于6位");
                        return;
                    }
                    // The confirm field is sent, and this check makes it equal to the first field.
                    if(!forget_pwd_again.getText().toString().equals(forget_pwd.getText().toString())){
                        ToastUtils.showToast("两次密码不一致");
                        return;
                    }
                    if(!agreeProtocol){
                        ToastUtils.showToast("请同意平台协议");
                        return;
                    }
                    // Disabled to block a second submit while the request runs; both resetPassword
                    // callbacks enable it again.
                    forget_psd_comfire.setEnabled(false);
                    mvpPresenter.resetPassword(this,forget_pwd_again.getText().toString(),phone,code);

                }
                break;
            case R.id.user_protocol_selected:
                // Swaps the flag and the checkbox image together, so the image always shows the
                // current agreement state.
                if(agreeProtocol){
                    agreeProtocol = false;
                    user_protocol_selected.setImageResource(R.mipmap.snniu_default);
                }else{
                    agreeProtocol = true;
                    user_protocol_selected.setImageResource(R.mipmap.anniu_selected);
                }
                break;
        }

    }
    /**
     * Also stores the field text in phone as a side effect, which the code request and the reset
     * both read. Only emptiness and a length of exactly 11 characters are checked, so a
     * 10-character entry fails.
     */
    public boolean phoneFormat(){
        phone = forget_psd_phone.getText().toString();
        if(forget_psd_phone.getText().toString().equals("")){
            ToastUtils.showToast("请输入手机号");
            return false;
        }else if(phone.length()!=11){
            ToastUtils.showToast("手机号应为11位数");
            return false;
        }
        return true;
    }
    private void checkCode () {
        String phone = forget_psd_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
        }
    }

    /**
     * Runs for 60 s with 1 s ticks; a tick with 59000 ms left shows "59秒". The button stays
     * disabled until onFinish restores its label.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick (long millisUntilFinished) {
            // 格式化倒计时时间
            get_code_tv.setText(millisUntilFinished / 1000 + "秒");
            get_code_tv.setEnabled(false);
        }

        @Override
        public void onFinish () {
            timer.cancel();
            get_code_tv.setText("获取验证码");
            get_code_tv.setEnabled(true);
        }
    };

    @Override
    protected ForgetPasswordPresenter createPresenter () {
        return new ForgetPasswordPresenter(this);
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        // Pairs with the registration in onStart; cancelling the timer stops ticks from reaching
        // the views after the screen is destroyed.
        unregisterReceiver(mFinsh);
        timer.cancel();
    }

    @Override
    public void registerSuccess (String result) {

    }

    @Override
    public void registerFailed () {

    }

    @Override
    public void resetPasswordSuccess (String result) {
        // Enabled again before parsing, so a failure response still leaves the button usable.
        forget_psd_comfire.setEnabled(true);
        LoginBean loginBean =  new Gson().fromJson(result, LoginBean.class);
        if(loginBean.getCode()==Code.RESPONSE_SUCCESS_CODE){
            // The token is saved under this key before any navigation, so MainActivity can read it
            // once it starts.
            SharedPreferencesManager.setValue("fangchuanchuantoken",loginBean.getData().getToken());
            ToastUtils.showToast("密码重置成功");
            Intent finshPwdIntent = new Intent();
            // "finishPwdActivity" reaches FinshReceiver in any ForgetPasswordActivity instance,
            // this one included; "finishActivity" is sent for other screens that listen for it.
            finshPwdIntent.setAction("finishPwdActivity");
            ForgetPasswordActivity.this.sendBroadcast(finshPwdIntent);
            Intent finshIntent = new Intent();
            finshIntent.setAction("finishActivity");
            ForgetPasswordActivity.this.sendBroadcast(finshIntent);
            finish();
            startActivity(new Intent(this, MainActivity.class));
        }else{
            ToastUtils.showToast(loginBean.getMsg());
        }
    }

    @Override
    public void resetPasswordFailed () {
        forget_psd_comfire.setEnabled(true);
        ToastUtils.showToast("密码重置失败");
    }

    @Override
    public void getProtocalSuccess (String result,String type) {
        ConfigBean configBean = new Gson().fromJson(result,ConfigBean.class);
        // This response's code is compared as a string with equals, unlike the integer comparison
        // used for LoginBean and CommentResult.
        if(configBean.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE)){
            // A success response with no data or value opens nothing and shows no message.
            if (configBean.getData()!=null&&configBean.getData().getValue() != null){
                if(type.equals("privacy ")){
                    intent.setClass(this, CommonWebViewActivity.class);
                    intent.putExtra("content",configBean.getData().getValue());
                    intent.putExtra("title","隐私协议");
                    intent.putExtra("isText",true);
                    startActivity(intent);
                }else if(type.equals("user_tagreement")){
                    intent.setClass(this, CommonWebViewActivity.class);
                    intent.putExtra("content",configBean.getData().getValue());
                    intent.putExtra("title","用户协议");
                    intent.putExtra("isText",true);
                    startActivity(intent);
                }

            }
        }else{
            ToastUtils.showToast(configBean.getMsg());
        }
    }

    @Override
    public void getProtocalFailed () {
        ToastUtils.showToast("获取协议失败");
    }

    @Override
    public void getCodeSuccess (String result) {
        CommentResult commentResult =new Gson().fromJson(result, CommentResult.class);
        if(commentResult.getCode()==Code.RESPONSE_SUCCESS_CODE){
            // Starting the timer only after a success code means a failed send leaves the button
            // available right away.
            timer.start();
            ToastUtils.showToast("已发送");
        }else{
            ToastUtils.showToast(commentResult.getMsg());
        }

    }

    @Override
    public void getCodeFailed () {
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    protected void onStart () {
        super.onStart();
        // onStart runs each time the screen becomes visible, and this guard keeps the receiver
        // registered only once.
        if (mFinsh != null) return;
        //注册广播接收器
        mFinsh = new ForgetPasswordActivity.FinshReceiver();
        IntentFilter intentFilter = new IntentFilter("finishPwdActivity");
        registerReceiver(mFinsh, intentFilter);
    }

    @Override
    protected int getScreenMode () {
        return 2;
    }

    /**
     * 广播接收
     */
    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive (Context context, Intent intent) {
            // Any matching broadcast closes this activity, including the one this activity sends
            // itself after a reset.
            ForgetPasswordActivity.this.finish();
        }
    }
}
