/*
 * Loads the user's exchange records through ExchangeDetailPresenter and shows them in a
 * RecyclerView. The presenter reports back through getExchangeDetailSuccess or
 * getExchangeDetailFailed. The adapter is created and attached in processLogic before the request
 * is sent, so it exists when the reply fills it.
 */
package com.cs.fangchuanchuan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.adapter.ExchangeDetailAdapter;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.bean.ExchangeListBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.presenter.ExchangeDetailPresenter;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.ExchangeDetailView;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;


/**
 * 兑换明细: the user's VIP exchange records.
 */
public class ExchangeDetailActivity extends BaseMvpActivity<ExchangeDetailPresenter> implements ExchangeDetailView {
    EasyTitleBar exchange_detail_titleBar;
    RecyclerView exchange_detail_list;
    ExchangeDetailAdapter adapter;

    @Override
    protected ExchangeDetailPresenter createPresenter() {
        return new ExchangeDetailPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_exchange_detail);
        exchange_detail_titleBar = findViewById(R.id.exchange_detail_titleBar);
        exchange_detail_list = findViewById(R.id.exchange_detail_list);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, true);
        exchange_detail_titleBar.setTitle("兑换明细");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        adapter = new ExchangeDetailAdapter();
        exchange_detail_list.setLayoutManager(new LinearLayoutManager(this));
        exchange_detail_list.setAdapter(adapter);
        // This is called once per screen start, and the list is filled only from this reply.
        mvpPresenter.getExchangeList(this);
    }

    @Override
    protected void setListener() {
        exchange_detail_titleBar.getLeftLayout().setOnClickListener(v -> finish());
    }

    @Override
    public void getExchangeDetailSuccess(String data) {
        ExchangeListBean result = new Gson().fromJson(data, ExchangeListBean.class);
        if (result.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            // The records are handed to CommonUtil.setListData with the adapter, true and
            // Code.NO_DATA. A non-success code leaves the list unchanged and shows the server's
            // message instead.
            CommonUtil.setListData(adapter, true, result.getData(), Code.NO_DATA);
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void getExchangeDetailFailed() {
        ToastUtils.showToast("获取兑换明细失败");
    }
}
