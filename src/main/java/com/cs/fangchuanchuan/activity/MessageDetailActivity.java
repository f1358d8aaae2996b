/*
 * Shows the user's messages in a paged, swipeable list with pull-to-refresh, load-more and
 * per-item delete. One page counter drives both gestures: refresh resets it to 1, load-more
 * advances it, and a failed or unsuccessful reply rolls a load-more back. Every onResume triggers
 * a refresh, so coming back to the screen reloads page 1. A delete asks for confirmation, sends
 * the id through the presenter, and removes the row only after the server reports success. A
 * broadcast with action "finishActivity" closes the screen.
 */
package com.cs.fangchuanchuan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.adapter.MessageAdapter;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.bean.CommentResultNoData;
import com.cs.fangchuanchuan.bean.MessageListBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.customview.SlideRecyclerView;
import com.cs.fangchuanchuan.presenter.MessageListPresenter;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.MessageListView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends BaseMvpActivity<MessageListPresenter> implements MessageListView {
    @BindView(R.id.message_detai_titleBar)
    EasyTitleBar message_detai_titleBar;
    @BindView(R.id.message_detail_list)
    SlideRecyclerView message_detail_list;
    MessageAdapter adapter;
    @BindView(R.id.message_detail_refresh)
    SmartRefreshLayout message_detail_refresh;
    /**
     * Read from the launching intent in loadViewLayout.
     */
    private String type;
    /**
     * The 1-based page of the latest request; load-more increments it before asking.
     */
    private int page = 1;
    /**
     * Adapter index of the row waiting to be deleted; messageDeleteSuccess removes this index, so
     * it must still match that row when the reply arrives.
     */
    private int position =0;
    private Gson gson = new Gson();
    /**
     * True when the latest successful reply was for page 1; passed to the adapter together with
     * the new data.
     */
    private boolean refresh = true;
    /**
     * Empty list the adapter starts with, before any page arrives.
     */
    List<MessageListBean.DataBean> emptyData = new ArrayList<>();
    private MessageListBean messageList;
    FinshReceiver mFinsh;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        type = getIntent().getStringExtra("type");
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);

    }

    @Override
    protected void bindViews() {
        message_detail_list.setLayoutManager(new LinearLayoutManager(MessageDetailActivity.this,
                LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(MessageDetailActivity.this, DividerItemDecoration.VERTICAL);
        message_detail_list.addItemDecoration(itemDecoration);
        adapter = new MessageAdapter(MessageDetailActivity.this, emptyData);
        message_detail_list.setAdapter(adapter);

        adapter.setOnDeleteClickListener(new MessageAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View v, int position) {
                MessageDetailActivity.this.position=position;
                // The id is read from the adapter's current data at the tapped index.
                deleteMessageDialog(String.valueOf(adapter.getData().get(MessageDetailActivity.this.position).getId()));
            }
        });


    }

    private void deleteMessageDialog(final String id) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("确定要删除这条消息吗？").style(NormalDialog.STYLE_TWO).titleTextSize(20)
                .btnText("取消", "确定")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // Only the second button sends the delete; the first one just closes the
                        // dialog.
                        mvpPresenter.messageDelete(MessageDetailActivity.this, SharedPreferencesManager.getToken(), id);
                    }
                }
        );
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Starts the refresh animation and with it onRefresh, so page 1 reloads each time the
        // screen comes back into view.
        message_detail_refresh.autoRefresh();
    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        message_detai_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                finish();
            }
        });
        message_detail_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mvpPresenter.getMessageList(MessageDetailActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page));
            }
        });
        message_detail_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mvpPresenter.getMessageList(MessageDetailActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page));

            }
        });
    }

    @Override
    public void getMessageListSuccess(String result) {
        // Both are finished because the reply may answer either gesture.
        message_detail_refresh.finishLoadMore();
        message_detail_refresh.finishRefresh();
        messageList = gson.fromJson(result, MessageListBean.class);
        if (messageList.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            if (messageList.getData() != null) {
                // The empty state is decided only on page 1; an empty later page just adds
                // nothing.
                if (page == 1) {
                    refresh = true;
                    if(messageList.getData().isEmpty()){
                        empty_view.setVisibility(View.VISIBLE);
                        message_detail_list.setVisibility(View.GONE);
                    }else{
                        empty_view.setVisibility(View.GONE);
                        message_detail_list.setVisibility(View.VISIBLE);
                    }

                } else {
                    refresh = false;
                }

                // Example: after two load-mores page is 3, so refresh is false and page 3's items
                // go to the adapter with false; a pull-down sets page to 1 and refresh to true.
                adapter.updateData(messageList.getData(), refresh);
            }
        } else {
            // A page that did not come is asked for again by the next load-more.
            if (page > 1) {
                page--;
            }
            ToastUtils.showToast(messageList.getMsg());
        }
    }

    @Override
    public void getMessageListFailed() {
        message_detail_refresh.finishLoadMore();
        message_detail_refresh.finishRefresh();
        // A network failure undoes the load-more increment in the same way, so the next try asks
        // for the same page; page 1 stays 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void messageDeleteSuccess(String result) {
        CommentResultNoData model=new Gson().fromJson(result,CommentResultNoData.class);
        if(model.getCode()==Code.RESPONSE_SUCCESS_CODE){
            // The row is removed only locally, after success; the list is not fetched again.
            adapter.getData().remove(position);
            adapter.notifyItemRemoved(position);
        }else{
            ToastUtils.showToast(model.getMsg());
        }
    }

    @Override
    public void messageDeleteFailed() {
        ToastUtils.showToast("删除失败");
    }

    @Override
    protected int getScreenMode() {
      return 2;
    }

    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Registered once per instance, even though onStart runs again after each return from the
        // background.
        if (mFinsh != null) return;
        mFinsh = new FinshReceiver();
        IntentFilter intentFilter = new IntentFilter("finishActivity");
        registerReceiver(mFinsh, intentFilter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here, matching the single registration in onStart.
        unregisterReceiver(mFinsh);
    }
}
