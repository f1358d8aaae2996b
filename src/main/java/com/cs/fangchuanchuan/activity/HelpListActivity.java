/*
 * Fetches the help questions through HelpListPresenter and lists them with QuestionListAdapter,
 * filled by CommonUtil.setListData when the reply carries the success code. Two fixed buttons open
 * HelpFeedbackActivity and FeedbackHistoryActivity through intent2Activity; they work without
 * waiting for the list.
 */
package com.cs.fangchuanchuan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.adapter.QuestionListAdapter;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.bean.HelpBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.presenter.HelpListPresenter;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.HelpView;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;


/**
 * 帮助中心: the help questions by group (a question opens its answer), and the ways to the
 * feedback form and the feedback history.
 */
public class HelpListActivity extends BaseMvpActivity<HelpListPresenter> implements HelpView {
    EasyTitleBar help_titleBar;
    RecyclerView help_list;
    QuestionListAdapter adapter;

    @Override
    protected HelpListPresenter createPresenter() {
        return new HelpListPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_help_list);
        help_titleBar = findViewById(R.id.help_titleBar);
        help_list = findViewById(R.id.help_list);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, true);
        help_titleBar.setTitle("帮助中心");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        adapter = new QuestionListAdapter();
        help_list.setLayoutManager(new LinearLayoutManager(this));
        help_list.setAdapter(adapter);
        // The adapter is attached before the request so that helpSuccess always has one to fill.
        mvpPresenter.getHelpList(this);
    }

    @Override
    protected void setListener() {
        help_titleBar.getLeftLayout().setOnClickListener(v -> finish());
        findViewById(R.id.help_feedback).setOnClickListener(v -> intent2Activity(HelpFeedbackActivity.class));
        findViewById(R.id.feedback_history).setOnClickListener(v -> intent2Activity(FeedbackHistoryActivity.class));
    }

    @Override
    public void helpSuccess(String data) {
        HelpBean result = new Gson().fromJson(data, HelpBean.class);
        if (result.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            // This uses the same CommonUtil.setListData call and Code.NO_DATA argument as the
            // exchange list; a failing code only shows the message.
            CommonUtil.setListData(adapter, true, result.getData(), Code.NO_DATA);
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void helpFailed() {
        ToastUtils.showToast("获取帮助列表失败");
    }
}
