/*
 * Uses AboutUsPresenter.getNewsDetail to fetch the article named by the "id" extra. Through the
 * CommonView callbacks it puts the title in a TextView and the content in a WebView. The content
 * passes through HtmlFormat.getNewContent before loading, and any non-success code shows the
 * server's "msg".
 */
package com.cs.fangchuanchuan.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.presenter.AboutUsPresenter;
import com.cs.fangchuanchuan.util.HtmlFormat;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.CommonView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * One article of the home page's news: the "id" extra is fetched, its title and HTML content
 * shown. The reply {code, msg, data:{title, content, ...}} is read as a JsonObject.
 */
public class HighQualityNewsActivity extends BaseMvpActivity<AboutUsPresenter> implements CommonView {
    EasyTitleBar news_titleBar;
    TextView news_title;
    WebView news_content;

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
        setContentView(R.layout.activity_high_quality_news);
        news_titleBar = findViewById(R.id.news_titleBar);
        news_title = findViewById(R.id.news_title);
        news_content = findViewById(R.id.news_content);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, true);
        news_titleBar.setTitle("资讯详情");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The id is read as a String extra; if the caller did not set it, null is passed to the
        // presenter.
        mvpPresenter.getNewsDetail(this, getIntent().getStringExtra("id"));
    }

    @Override
    protected void setListener() {
        news_titleBar.getLeftLayout().setOnClickListener(v -> finish());
    }

    @Override
    public void getRequestSuccess(String data) {
        JsonObject result = new Gson().fromJson(data, JsonObject.class);
        // Fields are read by name with no bean, so "title" and "content" must be strings inside
        // "data" for both views to be filled.
        if (result.get("code").getAsInt() == Code.RESPONSE_SUCCESS_CODE) {
            JsonObject news = result.getAsJsonObject("data");
            news_title.setText(news.get("title").getAsString());
            // The content is passed through HtmlFormat.getNewContent, and the result is loaded as
            // utf-8 markup with a null base URL.
            news_content.loadDataWithBaseURL(null, HtmlFormat.getNewContent(news.get("content").getAsString()), "text/html", "utf-8", null);
        } else {
            ToastUtils.showToast(result.get("msg").getAsString());
        }
    }

    @Override
    public void getRequestFailed() {
        ToastUtils.showToast("获取资讯失败");
    }
}
