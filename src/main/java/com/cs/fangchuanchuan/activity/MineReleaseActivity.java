/*
 * Shows the signed-in user's own releases in a paged list with pull-to-refresh and load-more, and
 * handles the results of deleting one. Each refresh resets page to 1, and each load-more raises it
 * before asking the presenter for that page with the stored token. Fetch results come back through
 * the MyReleaseView callbacks: a success parses the JSON and hands the list to
 * CommonUtil.setListData, marked as the first page or a later one, and a failure rolls the page
 * number back. A successful delete starts a new refresh, so the list is reloaded from page 1.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.adapter.MineReleaseAdapter;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.bean.CommentStringCodeResult;
import com.cs.fangchuanchuan.bean.MyReleaseBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.presenter.MyRealeasePresenter;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.MyReleaseView;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Implements MyReleaseView so that the presenter built in createPresenter reports fetch and delete
 * results back to this activity.
 */
public class MineReleaseActivity extends BaseMvpActivity<MyRealeasePresenter> implements MyReleaseView {

    @BindView(R.id.mine_release_titleBar)
    EasyTitleBar mine_release_titleBar;
    @BindView(R.id.mine_release_refresh)
    SmartRefreshLayout mine_release_refresh;
    @BindView(R.id.mine_release)
    RecyclerView mine_release;

    MineReleaseAdapter adapter;

    TextView empty_view_btn;

    /**
     * This is the 1-based page number of the last request, shared by the two listeners and both
     * fetch callbacks. For example, a refresh followed by two load-mores leaves it at 3, and the
     * success handler then treats the response as a later page.
     */
    private int page = 1;

    private Gson gson = new Gson();

    /**
     * Holds only the most recently parsed fetch response and is overwritten on each success.
     */
    MyReleaseBean myReleaseBean;

    @Override
    protected void bindViews() {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected MyRealeasePresenter createPresenter() {
        return new MyRealeasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_release);
        //绑定ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the OnRefreshListener below, so the list is reloaded from page 1 every
        // time the activity comes back to the foreground, for example after returning from
        // ReleaseActivity.
        mine_release_refresh.autoRefresh();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter gets the same presenter instance that delivers results to this activity.
        adapter = new MineReleaseAdapter(mvpPresenter);
        mine_release.setLayoutManager(new LinearLayoutManager(MineReleaseActivity.this));
        mine_release.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        mine_release_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mine_release_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request is sent. If the fetch fails,
                // getMyReleaseFailed lowers it again, so 2 becomes 3 and then returns to 2.
                page++;
                mvpPresenter.getMyRelease(MineReleaseActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page), Code.PAGE_LIMIT);
            }
        });

        mine_release_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes getMyReleaseSuccess treat the response as the first page.
                page = 1;
                mvpPresenter.getMyRelease(MineReleaseActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page), Code.PAGE_LIMIT);
            }
        });
    }

    @Override
    public void getMyReleaseSuccess(String data) {
        // The handler cannot tell whether a refresh or a load-more started the request, so it
        // stops both indicators.
        mine_release_refresh.finishRefresh();
        mine_release_refresh.finishLoadMore();

        myReleaseBean = gson.fromJson(data, MyReleaseBean.class);
        // The list response carries a numeric code, unlike the delete response, which is compared
        // as a string. When the code matches but getData() is null, the list is left unchanged.
        if (myReleaseBean.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            if (myReleaseBean.getData() != null) {
                // True is passed for page 1 and false for any later page. The view that
                // setListData returns holds empty_view_btn, which is wired to open
                // ReleaseActivity.
                if (page == 1) {
                    View emptyView = CommonUtil.setListData(adapter, true, myReleaseBean.getData(), Code.NO_RELEASE);
                    empty_view_btn = emptyView.findViewById(R.id.empty_view_btn);

                    empty_view_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(MineReleaseActivity.this, ReleaseActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    View emptyView = CommonUtil.setListData(adapter, false, myReleaseBean.getData(), Code.NO_RELEASE);
                    empty_view_btn = emptyView.findViewById(R.id.empty_view_btn);

                    empty_view_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(MineReleaseActivity.this, ReleaseActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            }
        } else {
            ToastUtils.showToast(myReleaseBean.getMsg());
        }
    }

    @Override
    public void getMyReleaseFailed() {
        mine_release_refresh.finishRefresh();
        mine_release_refresh.finishLoadMore();
        // The check keeps page from dropping below 1. A failed refresh leaves it at 1, and a
        // failed load-more from 3 brings it back to 2.
        if (page > 1) {
            page--;
        }

        ToastUtils.showToast("获取我的发布失败");
    }

    @Override
    public void deleteMyReleaseSuccess(String data) {
        // The delete response carries a string code, so it is compared with equals against
        // RESPONSE_SUCCESS_STRING_CODE.
        CommentStringCodeResult commentStringCodeResult = new Gson().fromJson(data, CommentStringCodeResult.class);
        if (commentStringCodeResult.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE)) {
            ToastUtils.showToast("删除成功");

            // Reloads from page 1, so the list is rebuilt after the delete.
            mine_release_refresh.autoRefresh();
        } else {
            ToastUtils.showToast(commentStringCodeResult.getMsg());
        }
    }

    @Override
    public void deleteMyReleaseFailed() {
        ToastUtils.showToast("删除失败");
    }
}
