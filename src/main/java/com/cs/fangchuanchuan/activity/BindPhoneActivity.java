/*
 * Collects an 11-character phone number and an SMS code, then sends them to BindPhonePresenter
 * with the openId, nickname and avatar extras from the starting intent. A successful bind reply
 * carries a token, which is stored before MainActivity opens and this screen closes. A confirmed
 * code request starts a 60-second countdown that keeps the code button disabled until it ends.
 * onDestroy cancels the countdown so no tick reaches the button after the activity is gone.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.bean.CommentResult;
import com.cs.fangchuanchuan.bean.LoginBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.presenter.BindPhonePresenter;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.BindPhoneVew;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * Binds a phone to a WeChat account that has none ("openId", "nickname", "avatar" come from the
 * WeChat profile), which logs the user in.
 */
public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresenter> implements BindPhoneVew {
    EasyTitleBar bind_phone_titleBar;
    EditText bind_phone;
    EditText bind_phone_code;
    TextView bind_phone_get_code;

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_bind_phone);
        bind_phone_titleBar = findViewById(R.id.bind_phone_titleBar);
        bind_phone = findViewById(R.id.bind_phone);
        bind_phone_code = findViewById(R.id.bind_phone_code);
        bind_phone_get_code = findViewById(R.id.bind_phone_get_code);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, true);
        bind_phone_titleBar.setTitle("绑定手机号");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        bind_phone_titleBar.getLeftLayout().setOnClickListener(v -> finish());
        bind_phone_get_code.setOnClickListener(v -> {
            // Only the length is checked, so any 11 characters pass. For example, 13800000000 is
            // sent, while 1380000000 (10 digits) stops here with a toast.
            if (bind_phone.length() != 11) {
                ToastUtils.showToast("请输入正确的手机号");
                return;
            }
            mvpPresenter.sendCode(this, bind_phone.getText().toString());
        });
        findViewById(R.id.bind_phone_comfire).setOnClickListener(v -> {
            if (bind_phone.length() != 11) {
                ToastUtils.showToast("请输入正确的手机号");
            } else if (bind_phone_code.length() == 0) {
                ToastUtils.showToast("请输入验证码");
            } else {
                // The third argument is always an empty string. The extras are read at click time;
                // getStringExtra gives null for any extra the caller did not set.
                mvpPresenter.bindPhone(this, getIntent().getStringExtra("openId"), "", getIntent().getStringExtra("nickname"),
                        getIntent().getStringExtra("avatar"), bind_phone.getText().toString(), bind_phone_code.getText().toString());
            }
        });
    }

    @Override
    public void bindPhoneSuccess(String data) {
        LoginBean loginBean = new Gson().fromJson(data, LoginBean.class);
        if (loginBean.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            ToastUtils.showToast("登录成功");
            // The token is saved before MainActivity is started, so it is already stored when that
            // screen runs.
            SharedPreferencesManager.setValue("fangchuanchuantoken", loginBean.getData().getToken());
            Intent intent = new Intent(this, MainActivity.class);
            // MainActivity receives isFirstLogin=true only when it is started from this bind path.
            intent.putExtra("isFirstLogin", true);
            startActivity(intent);
            // Closes the login screen still open under this one.
            sendBroadcast(new Intent("finishActivity"));
            finish();
        } else {
            ToastUtils.showToast(loginBean.getMsg());
        }
    }

    @Override
    public void bindPhoneFailed() {
        ToastUtils.showToast("绑定手机号失败");
    }

    @Override
    public void getCodeSuccess(String data) {
        CommentResult result = new Gson().fromJson(data, CommentResult.class);
        if (result.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            // The countdown starts only after the server confirms the send. A rejected or failed
            // request therefore leaves the button enabled for another try.
            timer.start();
            ToastUtils.showToast("已发送");
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending onTick or onFinish calls that would otherwise update the
        // button after destruction.
        timer.cancel();
    }

    /**
     * Counts down 60 s in 1 s steps. onTick shows whole seconds by integer division (59500 ms
     * remaining shows "59秒") and keeps the button disabled; onFinish restores the label and
     * enables the button.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            bind_phone_get_code.setText(millisUntilFinished / 1000 + "秒");
            bind_phone_get_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            bind_phone_get_code.setText("获取验证码");
            bind_phone_get_code.setEnabled(true);
        }
    };
}
