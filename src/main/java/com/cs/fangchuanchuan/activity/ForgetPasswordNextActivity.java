/*
 * Runs the second step of a password reset: it receives the phone number and SMS code from the
 * launching Intent, collects a new password twice and submits it through ForgetPasswordPresenter.
 * It reuses the update-password layout with the old-password row hidden. On a success code it
 * stores the token, broadcasts the same two finish actions as ForgetPasswordActivity, closes
 * itself and opens MainActivity. The protocol and SMS-code callbacks are left empty because this
 * screen makes no such requests.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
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

public class ForgetPasswordNextActivity extends BaseMvpActivity<ForgetPasswordPresenter> implements ForgetPasswordView {
    @BindView(R.id.forget_password_titleBar)
    EasyTitleBar forget_password_titleBar;
    @BindView(R.id.forget_pwd)
    EditText forget_pwd;
    @BindView(R.id.forget_pwd_again)
    EditText forget_pwd_again;
    @BindView(R.id.old_pwd)
    EditText old_pwd;
    @BindView(R.id.old_pwd_view)
    LinearLayout old_pwd_view;
    @BindView(R.id.forget_psd_comfire)
    TextView forget_psd_comfire;
    String regex = "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(17[013678])|(18[0,5-9]))\\d{8}$";
    String phone;
    String code;

    @Override
    protected void loadViewLayout () {
        // The extras are read before the layout is set; if the launching Intent lacks them, phone
        // and code are null and are passed to resetPassword as they are.
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic (Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews () {
        // Hiding the old-password row makes the shared layout show only the two new-password
        // fields.
        old_pwd_view.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)   //状态栏颜色，不写默认透明色
                .flymeOSStatusBarFontColor(R.color.white)
                .navigationBarEnable(false)
                .init();
        StatusBarUtil.setColor(this,true);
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

    @OnClick({R.id.forget_psd_comfire})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.forget_psd_comfire:
                // Same order of checks as the first step: not empty, at least 6 characters, then
                // both fields equal. There is no agreement check.
                if(forget_pwd.getText().toString().equals("")){
                    ToastUtils.showToast("请输入新密码");
                    return;
                }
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
                if(!forget_pwd_again.getText().toString().equals(forget_pwd.getText().toString())){
                    ToastUtils.showToast("两次密码不一致");
                    return;
                }
                // Disabled until one of the two reset callbacks runs, so only one request can be
                // in flight.
                forget_psd_comfire.setEnabled(false);
                mvpPresenter.resetPassword(this,forget_pwd_again.getText().toString(),phone,code);
                break;
        }

    }

    @Override
    protected ForgetPasswordPresenter createPresenter () {
        return new ForgetPasswordPresenter(this);
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
    }

    @Override
    public void registerSuccess (String result) {

    }

    @Override
    public void registerFailed () {

    }

    @Override
    public void resetPasswordSuccess (String result) {
        forget_psd_comfire.setEnabled(true);
        LoginBean loginBean =  new Gson().fromJson(result, LoginBean.class);
        // Only an integer code equal to RESPONSE_SUCCESS_CODE saves the token and navigates; any
        // other code shows the server message.
        if(loginBean.getCode()==Code.RESPONSE_SUCCESS_CODE){
            SharedPreferencesManager.setValue("fangchuanchuantoken",loginBean.getData().getToken());
            ToastUtils.showToast("密码重置成功");
            Intent finshPwdIntent = new Intent();
            // This broadcast closes a ForgetPasswordActivity that has registered its receiver, so
            // going back does not return to the first step.
            finshPwdIntent.setAction("finishPwdActivity");
            ForgetPasswordNextActivity.this.sendBroadcast(finshPwdIntent);
            Intent finshIntent = new Intent();
            finshIntent.setAction("finishActivity");
            ForgetPasswordNextActivity.this.sendBroadcast(finshIntent);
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
    protected int getScreenMode () {
        return 2;
    }

    /**
     * Empty, because this screen never requests protocol text or an SMS code.
     */
    @Override
    public void getProtocalSuccess (String result, String type) {

    }

    @Override
    public void getProtocalFailed () {

    }

    @Override
    public void getCodeSuccess (String result) {

    }

    @Override
    public void getCodeFailed () {

    }
}
