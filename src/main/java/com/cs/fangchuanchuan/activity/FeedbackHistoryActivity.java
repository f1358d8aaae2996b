/*
 * Lists the user's feedback history, reloads it on pull-to-refresh, and lets the user clear it all
 * through a confirmation dialog. The adapter is also handed the presenter, and results come back
 * through the HelpListView callbacks: list results fill the adapter, and delete results reload the
 * list. isAllDelete is set just before a clear-all request so the shared delete callback can pick
 * its message, and every delete outcome resets it.
 */
package com.cs.fangchuanchuan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.adapter.FeedbackHistoryAdapter;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.bean.CommentStringCodeResult;
import com.cs.fangchuanchuan.bean.HelpHistoryBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.presenter.HelpHistoryPresenter;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.HelpListView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 反馈中心
 */

public class FeedbackHistoryActivity extends BaseMvpActivity<HelpHistoryPresenter> implements HelpListView {

    @BindView(R.id.friend_list)
    RecyclerView friend_list;
    @BindView(R.id.friend_list_titleBar)
    EasyTitleBar friend_list_titleBar;
    @BindView(R.id.friend_list_refresh)
    SmartRefreshLayout friend_list_refresh;

    FeedbackHistoryAdapter adapter;
    //是否全部删除
    private boolean isAllDelete = false;
    /**
     * Last parsed list response, replaced on each load.
     */
    HelpHistoryBean helpHistory;

    @Override
    protected HelpHistoryPresenter createPresenter() {
        return new HelpHistoryPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_feedback_history);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // Clear action in the title bar. setListener attaches the dialog to getRightLayout(0), so
        // this view must be added first.
        TextView rightTv = new TextView(this);
        rightTv.setText("清空");
        rightTv.setPadding(0, 0, 15, 0);
        rightTv.setTextColor(getResources().getColor(R.color.color_333));
        rightTv.setTextSize(16);
        friend_list_titleBar.addRightView(rightTv);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter is given the presenter as well, and the first list load starts here.
        adapter = new FeedbackHistoryAdapter(mvpPresenter);
        friend_list.setLayoutManager(new LinearLayoutManager(this));
        friend_list.setAdapter(adapter);
        mvpPresenter.getFeedbackList(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void setListener() {
        friend_list_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackHistoryActivity.this.finish();
            }
        });
        friend_list_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheetDialog();
            }
        });
        friend_list_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The whole list comes in one load, so there is no more to load.
                friend_list_refresh.finishLoadMore();
            }
        });
        // Pull-to-refresh reloads the whole list, and getHelpListSuccess or getHelpListFailed
        // stops the spinner.
        friend_list_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mvpPresenter.getFeedbackList(FeedbackHistoryActivity.this);
            }
        });
    }

    private void ActionSheetDialog() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定要清空反馈？")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20f)
                .btnText("取消", "确定")
                .show();
        // The first button, cancel, only closes the dialog. The second closes it, sets isAllDelete
        // and asks the presenter to delete every entry.
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        isAllDelete = true;
                        mvpPresenter.allDeleteFeedbackList(FeedbackHistoryActivity.this);
                    }
                });
    }

    @Override
    public void getHelpListSuccess(String object) {
        // The refresh spinner stops before parsing, so it ends even when the response carries an
        // error.
        friend_list_refresh.finishRefresh();
        Logger.e("--反馈列表-" + object);
        helpHistory = new Gson().fromJson(object, HelpHistoryBean.class);
        // A success code with a null data list changes nothing, and any other code shows the
        // server message.
        if (helpHistory.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE)) {
            if (helpHistory.getData() != null) {
                CommonUtil.setListData(adapter, true, helpHistory.getData(), Code.NO_DATA);
            }
        } else {
            ToastUtils.showToast(helpHistory.getMsg());
        }
    }

    @Override
    public void getHelpListFailed() {
        friend_list_refresh.finishRefresh();
        ToastUtils.showToast("获取反馈列表失败");
    }

    @Override
    public void deleteHelpListSuccess(String object) {
        // Any successful delete reloads the list. The toast depends on isAllDelete, which is then
        // cleared so that a later delete not started from the dialog shows the plain message.
        CommentStringCodeResult result = new Gson().fromJson(object, CommentStringCodeResult.class);
        if (result.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE)) {
            if (isAllDelete) {
                ToastUtils.showToast("已清空");
                isAllDelete = false;
            } else {
                ToastUtils.showToast("删除成功");
            }
            mvpPresenter.getFeedbackList(this);
        } else {
            isAllDelete = false;
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void deleteHelpListFailed() {
        // Clears the flag so the next delete is not taken for a clear-all.
        isAllDelete = false;
        ToastUtils.showToast("删除失败");
    }
}
