/*
 * Runs a two-step phone change on one set of views, switching behaviour on newPhoneStep. While it
 * is false, confirm sends the stored phone and its code to checkPhone, and a successful
 * requestSuccess flips the flag, resets the countdown and clears the fields for the new number.
 * Once true, confirm calls updatePhone and success stores the new number in preferences and closes
 * the screen. Both steps share the code button, one 60-second timer and the same reply handlers.
 */
package com.cs.fangchuanchuan.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.bean.CommentResult;
import com.cs.fangchuanchuan.bean.CommentResultNoData;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.presenter.UpdatePhonePresenter;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.UpdatePhoneView;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * Changes the account's phone in two steps on the same views: first the stored phone is
 * verified with a code, then the new phone gets a code and replaces it.
 */
public class UpdatePhoneActivity extends BaseMvpActivity<UpdatePhonePresenter> implements UpdatePhoneView {
    EasyTitleBar update_phone_titleBar;
    EditText update_phone;
    EditText update_phone_code;
    TextView update_phone_get_code;
    TextView update_phone_comfire;
    /**
     * False until the stored phone is verified; chooses checkPhone or updatePhone on confirm and
     * decides what requestSuccess does.
     */
    boolean newPhoneStep;

    @Override
    protected UpdatePhonePresenter createPresenter() {
        return new UpdatePhonePresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_update_phone);
        update_phone_titleBar = findViewById(R.id.update_phone_titleBar);
        update_phone = findViewById(R.id.update_phone);
        update_phone_code = findViewById(R.id.update_phone_code);
        update_phone_get_code = findViewById(R.id.update_phone_get_code);
        update_phone_comfire = findViewById(R.id.update_phone_comfire);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, true);
        update_phone_titleBar.setTitle("修改手机号");
        // Step 1: the stored phone, not editable.
        update_phone.setText(SharedPreferencesManager.getValue("fangchuanchuanuser_mobile"));
        update_phone.setEnabled(false);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        update_phone_titleBar.getLeftLayout().setOnClickListener(v -> finish());
        update_phone_get_code.setOnClickListener(v -> {
            // length() counts characters, so only exactly 11 passes; nothing else about the number
            // is checked here.
            if (update_phone.length() != 11) {
                ToastUtils.showToast("请输入正确的手机号");
                return;
            }
            mvpPresenter.sendCode(this, update_phone.getText().toString());
        });
        update_phone_comfire.setOnClickListener(v -> {
            // Checks run in order: phone length, then a non-empty code, then the step chooses
            // which request is sent.
            if (update_phone.length() != 11) {
                ToastUtils.showToast("请输入正确的手机号");
            } else if (update_phone_code.length() == 0) {
                ToastUtils.showToast("请输入验证码");
            } else if (newPhoneStep) {
                mvpPresenter.updatePhone(this, update_phone.getText().toString(), update_phone_code.getText().toString());
            } else {
                mvpPresenter.checkPhone(this, update_phone.getText().toString(), update_phone_code.getText().toString());
            }
        });
    }

    @Override
    public void requestSuccess(String data) {
        CommentResultNoData result = new Gson().fromJson(data, CommentResultNoData.class);
        // A failed code shows the server message and keeps the current step, so the user can try
        // again.
        if (result.getCode() != Code.RESPONSE_SUCCESS_CODE) {
            ToastUtils.showToast(result.getMsg());
        } else if (newPhoneStep) {
            SharedPreferencesManager.setValue("fangchuanchuanuser_mobile", update_phone.getText().toString());
            ToastUtils.showToast("修改成功");
            finish();
        } else {
            // Step 2: the same views now take the new phone and its code.
            newPhoneStep = true;
            // cancel alone never calls onFinish, so it is called by hand to restore the button
            // text and enable it for the new number.
            timer.cancel();
            timer.onFinish();
            update_phone.setEnabled(true);
            update_phone.setText("");
            update_phone.setHint("请输入新手机号");
            update_phone_code.setText("");
            update_phone_comfire.setText("确定");
        }
    }

    @Override
    public void requestFailed() {
        ToastUtils.showToast("修改手机号失败");
    }

    @Override
    public void getCodeSuccess(String data) {
        CommentResult result = new Gson().fromJson(data, CommentResult.class);
        if (result.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            // The countdown starts only after the server accepts, so a refused request leaves the
            // button usable at once.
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
        // Stops ticks that would otherwise keep changing the button of a finished screen.
        timer.cancel();
    }

    /**
     * 60 s in all, ticking each second; with 42 500 ms left the button reads "42秒". As a field
     * initializer it exists before onCreate, so before any click.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            update_phone_get_code.setText(millisUntilFinished / 1000 + "秒");
            update_phone_get_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            update_phone_get_code.setText("获取验证码");
            update_phone_get_code.setEnabled(true);
        }
    };
}
