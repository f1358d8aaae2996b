/*
 * Shows a page under the title from the "title" extra. The "isText" extra chooses between inline
 * content and the "url" extra. No requests are made, and a plain BasePresenter only satisfies the
 * base class.
 */
package com.cs.fangchuanchuan.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * Shows a page under the given title: the HTML or text in "content" when "isText" is true,
 * otherwise the web page at "url".
 */
public class CommonWebViewActivity extends BaseMvpActivity<BasePresenter> {
    EasyTitleBar web_titleBar;
    WebView web_view;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_common_web_view);
        web_titleBar = findViewById(R.id.web_titleBar);
        web_view = findViewById(R.id.web_view);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, true);
        web_titleBar.setTitle(getIntent().getStringExtra("title"));
        // JavaScript is enabled for both inline content and loaded pages.
        web_view.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView, not in a browser.
        web_view.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // isText defaults to false, so without it the "url" extra is loaded.
        if (getIntent().getBooleanExtra("isText", false)) {
            // A null base URL with "text/html" and "utf-8" renders the string as markup.
            web_view.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "utf-8", null);
        } else {
            web_view.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    @Override
    protected void setListener() {
        web_titleBar.getLeftLayout().setOnClickListener(v -> finish());
    }
}
