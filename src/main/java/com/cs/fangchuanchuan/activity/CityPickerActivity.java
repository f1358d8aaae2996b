/*
 * Shows the city located by SplashActivity as a tappable row above a list of ten fixed cities.
 * Both the row and the list end in pick, which returns the city name and code to the caller and
 * closes the screen. The located row responds only when locateState is SUCCESS.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.bean.LocateState;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * Picks a city: the located one first, then a fixed list of major cities. A tap returns
 * RESULT_OK with "picked_city" and "picked_city_code" (city adcode).
 */
public class CityPickerActivity extends BaseMvpActivity<BasePresenter> {
    /**
     * CITIES and CODES are parallel arrays indexed by list position; position 3, for example,
     * returns "深圳" with "440300". A new city must be added to both arrays at the same index.
     */
    static final String[] CITIES = {"北京", "上海", "广州", "深圳", "杭州", "成都", "南京", "武汉", "西安", "重庆"};
    static final String[] CODES = {"110100", "310100", "440100", "440300", "330100", "510100", "320100", "420100", "610100", "500100"};

    EasyTitleBar city_picker_titleBar;
    TextView located_city;
    ListView city_list;
    /**
     * Set once in processLogic from SplashActivity.city and read later by the located row's click
     * listener.
     */
    int locateState;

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
        setContentView(R.layout.activity_city_picker);
        city_picker_titleBar = findViewById(R.id.city_picker_titleBar);
        located_city = findViewById(R.id.located_city);
        city_list = findViewById(R.id.city_list);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, true);
        city_picker_titleBar.setTitle("选择城市");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // SplashActivity has located the city by now; an empty name means it failed.
        locateState = SplashActivity.city.equals("") ? LocateState.FAILED : LocateState.SUCCESS;
        located_city.setText(locateState == LocateState.SUCCESS ? "当前定位：" + SplashActivity.city : "定位失败");
        city_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CITIES));
    }

    @Override
    protected void setListener() {
        city_picker_titleBar.getLeftLayout().setOnClickListener(v -> finish());
        located_city.setOnClickListener(v -> {
            if (locateState == LocateState.SUCCESS) {
                pick(SplashActivity.city, SplashActivity.cityCode);
            }
        });
        // The clicked position indexes both arrays directly, which relies on the adapter being
        // built from CITIES in the same order.
        city_list.setOnItemClickListener((parent, view, position, id) -> pick(CITIES[position], CODES[position]));
    }

    /**
     * RESULT_OK and the two extras reach the caller's onActivityResult, and finish closes the
     * picker immediately.
     */
    private void pick(String city, String code) {
        Intent data = new Intent();
        data.putExtra("picked_city", city);
        data.putExtra("picked_city_code", code);
        setResult(RESULT_OK, data);
        finish();
    }
}
