/*
 * Fetches the about text through AboutUsPresenter and shows the returned HTML in a WebView. The
 * presenter reports back through the CommonView callbacks getRequestSuccess and getRequestFailed,
 * and the left area of the title bar closes the screen.
 */
package com.cs.fangchuanchuan.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.bean.ConfigBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.presenter.AboutUsPresenter;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.CommonView;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 关于我们: the "about" config text, shown as HTML.
 */
public class AboutUsActivity extends BaseMvpActivity<AboutUsPresenter> implements CommonView {
    EasyTitleBar about_us_titleBar;
    WebView about_us_content;

    @Override
    protected AboutUsPresenter createPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_about_us);
        about_us_titleBar = findViewById(R.id.about_us_titleBar);
        about_us_content = findViewById(R.id.about_us_content);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, true);
        about_us_titleBar.setTitle("关于我们");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Starts the request. The reply arrives later in getRequestSuccess or getRequestFailed,
        // and getRequestSuccess is the only place that gives the WebView content.
        mvpPresenter.aboutUs(this);
    }

    @Override
    protected void setListener() {
        about_us_titleBar.getLeftLayout().setOnClickListener(v -> finish());
    }

    @Override
    public void getRequestSuccess(String data) {
        ConfigBean configBean = new Gson().fromJson(data, ConfigBean.class);
        // This reply's code is compared as a string against RESPONSE_SUCCESS_STRING_CODE, not as
        // an int. A success reply with null data leaves the WebView empty and shows no message.
        if (configBean.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE)) {
            if (configBean.getData() != null) {
                // With a null base URL, "text/html" and "utf-8", the config value is rendered as
                // markup instead of being navigated to as an address.
                about_us_content.loadDataWithBaseURL(null, configBean.getData().getValue(), "text/html", "utf-8", null);
            }
        } else {
            ToastUtils.showToast(configBean.getMsg());
        }
    }

    @Override
    public void getRequestFailed() {
        ToastUtils.showToast("获取关于我们失败");
    }
}
