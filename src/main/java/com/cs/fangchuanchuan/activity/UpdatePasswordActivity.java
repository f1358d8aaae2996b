/*
 * Lets the user set a new password. The two fields are validated on the confirm click and the
 * value is sent through UpdateUserInfoPresenter. The confirm button stays disabled until the
 * presenter reports success or failure. On success the screen finishes and broadcasts the
 * "finishActivity" action.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.bean.CommentStringCodeResult;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.presenter.UpdateUserInfoPresenter;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.MineUserInfoVew;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.next.easytitlebar.view.EasyTitleBar;

public class UpdatePasswordActivity extends BaseMvpActivity<UpdateUserInfoPresenter> implements MineUserInfoVew {


    @BindView(R.id.forget_password_titleBar)
    EasyTitleBar forget_password_titleBar;
    @BindView(R.id.forget_pwd)
    EditText forget_pwd;
    @BindView(R.id.forget_pwd_again)
    EditText forget_pwd_again;
    @BindView(R.id.forget_psd_comfire)
    TextView forget_psd_comfire;
    /**
     * Filled from the "phone" and "code" intent extras in loadViewLayout.
     */
    String phone;
    String code;
    String regex = "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(17[013678])|(18[0,5-9]))\\d{8}$";

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void loadViewLayout() {
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        setContentView(R.layout.activity_forget_password_next);
        // Binding must follow setContentView, because the bindings look views up in the window's
        // decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        ImmersionBar.with(this).statusBarColor(R.color.white).flymeOSStatusBarFontColor(R.color.white).navigationBarEnable(false)  .init();
        StatusBarUtil.setColor(UpdatePasswordActivity.this,true);
    }

    @Override
    protected void setListener() {
        // The title bar's left area closes this screen.
        forget_password_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdatePasswordActivity.this.finish();
            }
        });

    }

    /**
     * The checks run in order, and the first failure shows a toast and returns. Each field must be
     * non-empty and at least 6 characters, and the two must match; for example "abc12" is rejected
     * as too short. By the time the request is sent the fields are equal, so sending the second
     * one is the same as sending the first.
     */
    @OnClick({R.id.forget_psd_comfire})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.forget_psd_comfire:
                if(forget_pwd.getText().toString().equals("")){
                    ToastUtils.showToast("请输入新密码");
                    return;

                } else if(forget_pwd.getText().toString().length() < 6){
                    ToastUtils.showToast("密码长度应大于等于6位");
                    return;
                }
                if(forget_pwd_again.getText().toString().equals("")){
                    ToastUtils.showToast("请再次输入新密码");
                    return;

                } else if(forget_pwd_again.getText().toString().length() < 6){
                    ToastUtils.showToast("确认密码长度应大于等于6位");
                    return;
                }
                if(!forget_pwd_again.getText().toString().equals(forget_pwd.getText().toString())){
                    ToastUtils.showToast("两次密码不一致");
                    return;
                }
                // Disabled to block repeat submits; both presenter callbacks enable it again.
                forget_psd_comfire.setEnabled(false);
                mvpPresenter.updateUserPwd(this,forget_pwd_again.getText().toString());
                break;
        }
    }

    @Override
    protected UpdateUserInfoPresenter createPresenter() {
        return new UpdateUserInfoPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void upateUserInfoSuccess(String result) {
        forget_psd_comfire.setEnabled(true);
        CommentStringCodeResult bean = new Gson().fromJson(result,CommentStringCodeResult.class);
        // Success is decided by a string comparison of the response code.
        if (bean.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE))
        {
           ToastUtils.showToast("密码修改成功");
           finish();
           // The broadcast is sent after finish(), so receivers registered for "finishActivity"
           // can close their screens too.
           Intent intent = new Intent();
           intent.setAction("finishActivity");
           sendBroadcast(intent);
        }
        else {
            ToastUtils.showToast(bean.getMsg());
        }


    }

    @Override
    public void upateUserInfoFailed() {
        forget_psd_comfire.setEnabled(true);
        ToastUtils.showToast("密码修改失败");
    }
}
