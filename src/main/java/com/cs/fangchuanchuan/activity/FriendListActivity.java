/*
 * Shows the signed-in user's invited-friend list and three summary figures, loading them through
 * the presenter when the screen starts and again on each pull-to-refresh. Launch extras are read
 * in loadViewLayout, and processLogic then attaches the adapter before making the first request,
 * so the adapter exists before any response arrives. The presenter reports back through
 * getFriendListSuccess or getFriendListFailed, and both stop the refresh animation. The fromTeam
 * extra decides whether the invite button opens the invite screen, passing the extras on, or
 * simply finishes this one.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.adapter.FriendListAdapter;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.bean.InviteBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.presenter.FriendListPresenter;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.FriendListView;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FriendListActivity extends BaseMvpActivity<FriendListPresenter> implements FriendListView {

    @BindView(R.id.friend_list_titleBar)
    EasyTitleBar friend_list_titleBar;
    @BindView(R.id.friend_list_refresh)
    SmartRefreshLayout friend_list_refresh;
    @BindView(R.id.friend_list)
    RecyclerView friend_list;

    @BindView(R.id.invite_friend_num)
    TextView invite_friend_num;
    @BindView(R.id.income_money)
    TextView income_money;
    @BindView(R.id.canuse_money)
    TextView canuse_money;

    /**
     * Holds the last parsed response and is replaced on every successful load.
     */
    InviteBean inviteBean;

    FriendListAdapter adapter;

    private Gson gson = new Gson();

    /**
     * Launch extras: fromTeam defaults to false and friendNum to 0 when absent, while getMoney
     * stays null; they are forwarded unchanged to InviteFriendActivity.
     */
    private boolean fromTeam;
    private int friendNum;
    private String getMoney;

    @Override
    protected FriendListPresenter createPresenter() {
        return new FriendListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Read before the layout is bound, so the values are set before any click handler can run.
        fromTeam = getIntent().getBooleanExtra("fromTeam",false);
        friendNum = getIntent().getIntExtra("friendNum",0);
        getMoney = getIntent().getStringExtra("getMoney");
        setContentView(R.layout.activity_friend_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        adapter = new FriendListAdapter();
        friend_list.setLayoutManager(new LinearLayoutManager(this));
        friend_list.setAdapter(adapter);

        // Sends the saved token; the answer comes back through the FriendListView callbacks below,
        // not as a return value.
        mvpPresenter.getFriendList(this, SharedPreferencesManager.getToken());
    }

    @Override
    protected void setListener() {
        friend_list_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendListActivity.this.finish();
            }
        });



        //加载更多
        friend_list_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The whole list comes in one load, so there is no more to load.
                friend_list_refresh.finishLoadMore();
            }
        });

        //刷新
        friend_list_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh repeats the same full request; the animation ends in whichever
                // callback answers.
                mvpPresenter.getFriendList(FriendListActivity.this, SharedPreferencesManager.getToken());
            }
        });
    }


    @Override
    protected int getScreenMode() {
        return 2;
    }

    @OnClick({R.id.exchange_vip, R.id.invite_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchange_vip:
                intent2Activity(ExchangeVipActivity.class);
                break;
            case R.id.invite_friend:
                // Opened from the team screen, the button starts InviteFriendActivity with the
                // stored extras; otherwise it only finishes this activity.
                if (fromTeam){
                    Intent intent = new Intent();
                    intent.setClass(mContext,InviteFriendActivity.class);
                    intent.putExtra("friendNum",friendNum);
                    intent.putExtra("getMoney",getMoney);
                    startActivity(intent);
                }else{
                    finish();
                }
                break;
        }
    }

    @Override
    public void getFriendListSuccess(String result) {
        // Stops the refresh indicator before parsing, so it ends whether the response code is a
        // success or not.
        friend_list_refresh.finishRefresh();
        inviteBean = gson.fromJson(result,InviteBean.class);
        // The code is compared as a string with Code.RESPONSE_SUCCESS_STRING_CODE; any other code
        // shows the server's message in a toast.
        if (inviteBean.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE)){
            if (inviteBean.getData() != null){
                //获奖好友数量
                invite_friend_num.setText(inviteBean.getData().getFriend_num() + "人");
                //累计收益
                income_money.setText(inviteBean.getData().getGetmoney() + "元");
                //可用金额
                canuse_money.setText(inviteBean.getData().getMoney() + "元");

                // When friend_list is null, the adapter keeps its earlier rows while the three
                // figures above still update.
                if (inviteBean.getData() != null && inviteBean.getData().getFriend_list() != null){
                    CommonUtil.setListData(adapter,true,inviteBean.getData().getFriend_list(),Code.NO_FRIEND);
                }
            }

        }else{
            ToastUtils.showToast(inviteBean.getMsg());
        }
    }

    @Override
    public void getFriendListFailed() {
        // A failed request also ends the refresh, so the spinner never stays up.
        friend_list_refresh.finishRefresh();
        ToastUtils.showToast("获取好友列表失败");
    }

}
