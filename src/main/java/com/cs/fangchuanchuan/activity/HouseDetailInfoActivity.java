/*
 * Shows a list of detail entries that the launching intent passes under the "details" key, in a
 * RecyclerView built with HouseDetailInfoAdapter. loadViewLayout reads the extra and binds the
 * views. processLogic then builds the list, and setListener makes the title bar's left area close
 * the screen. This relies on loadViewLayout running before the other two callbacks, since both use
 * the fields it fills.
 */
package com.cs.fangchuanchuan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.adapter.HouseDetailInfoAdapter;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.bean.HouseDetailBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.next.easytitlebar.view.EasyTitleBar;

import java.util.List;

public class HouseDetailInfoActivity extends BaseMvpActivity {

    /**
     * Stays null when the intent has no "details" extra. In that case processLogic builds no
     * adapter.
     */
    List<HouseDetailBean.DataBean.DoDetailsBean> details;
    HouseDetailInfoAdapter adapter;
    @BindView(R.id.house_detail_info_titleBar)
    EasyTitleBar house_detail_info_titleBar;
    @BindView(R.id.house_detail_info)
    RecyclerView house_detail_info;
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // The cast is unchecked. A missing extra gives null, and an extra of another type would
        // throw ClassCastException here.
        details = (List<HouseDetailBean.DataBean.DoDetailsBean>) getIntent().getSerializableExtra("details");
        setContentView(R.layout.activity_house_detail_info);
        // Binding happens after setContentView because the lookups need the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Without details the RecyclerView is left with no layout manager or adapter, so it shows
        // nothing.
        if(details!=null){
            adapter = new HouseDetailInfoAdapter();
            house_detail_info.setNestedScrollingEnabled(false);
            house_detail_info.setLayoutManager(new LinearLayoutManager(this));
            house_detail_info.setAdapter(adapter);
            CommonUtil.setListData(adapter,true,details,Code.NO_DATA);
        }
    }

    @Override
    protected void setListener() {
        // The left layout of the title bar acts as a back button that closes this screen.
        house_detail_info_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
