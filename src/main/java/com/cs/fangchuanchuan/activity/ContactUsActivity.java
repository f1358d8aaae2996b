/*
 * Fills two lists, hotlines and WeChat entries, from comma-separated strings. They are first taken
 * from the intent extras, or from stored preferences when an extra is absent, and then again from
 * ContactUsPresenter's reply. show replaces both lists each time, so the server values overwrite
 * the initial ones once they arrive. Tapping a hotline opens CallPhoneDialog2 for that number.
 */
package com.cs.fangchuanchuan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.adapter.ConsumerHotlineAdapter;
import com.cs.fangchuanchuan.adapter.CustomerServiceAdapter;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.customview.CallPhoneDialog2;
import com.cs.fangchuanchuan.presenter.ContactUsPresenter;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.CommonView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.next.easytitlebar.view.EasyTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系我们: the customer-service phones and WeChat QR images. Shows the "mobile" and "wx" extras
 * (or the stored values) first, then what the server sends; each may hold several, split by ",".
 */
public class ContactUsActivity extends BaseMvpActivity<ContactUsPresenter> implements CommonView {
    EasyTitleBar contact_titleBar;
    RecyclerView hotline_list;
    RecyclerView wechat_list;
    ConsumerHotlineAdapter hotlineAdapter;
    CustomerServiceAdapter wechatAdapter;

    @Override
    protected ContactUsPresenter createPresenter() {
        return new ContactUsPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_contact_us);
        contact_titleBar = findViewById(R.id.contact_titleBar);
        hotline_list = findViewById(R.id.hotline_list);
        wechat_list = findViewById(R.id.wechat_list);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, true);
        contact_titleBar.setTitle("联系我们");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // An anonymous subclass keeps the adapter's own row binding and only changes the click on
        // the number view.
        hotlineAdapter = new ConsumerHotlineAdapter() {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // super.convert runs first so that the listener set afterwards is the one left on
                // R.id.consumer_hotline.
                super.convert(helper, item);
                // Confirm before dialling instead of the adapter's direct call.
                helper.getView(R.id.consumer_hotline).setOnClickListener(v ->
                        new CallPhoneDialog2(ContactUsActivity.this, ContactUsActivity.this, item).show());
            }
        };
        hotline_list.setLayoutManager(new LinearLayoutManager(this));
        hotline_list.setAdapter(hotlineAdapter);
        wechatAdapter = new CustomerServiceAdapter();
        wechat_list.setLayoutManager(new LinearLayoutManager(this));
        wechat_list.setAdapter(wechatAdapter);
        String mobile = getIntent().getStringExtra("mobile");
        String wx = getIntent().getStringExtra("wx");
        // Each value falls back separately, so "mobile" can come from the intent while the WeChat
        // value comes from preferences.
        show(mobile != null ? mobile : SharedPreferencesManager.getValue("fangchuanchuankefu_phone"),
                wx != null ? wx : SharedPreferencesManager.getValue("fangchuanchuankefu_wx"));
        // The request is sent only after both adapters exist, so show has lists to fill when the
        // reply arrives.
        mvpPresenter.contactUs(this);
    }

    @Override
    protected void setListener() {
        contact_titleBar.getLeftLayout().setOnClickListener(v -> finish());
    }

    /**
     * setNewData replaces each adapter's whole list rather than appending to it.
     */
    private void show(String tel, String wx) {
        hotlineAdapter.setNewData(split(tel));
        wechatAdapter.setNewData(split(wx));
    }

    private List<String> split(String text) {
        List<String> list = new ArrayList<>();
        // Empty pieces are dropped, so "a,,b" gives [a, b] and "" gives an empty list.
        for (String item : text.split(",")) {
            if (!item.equals("")) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public void getRequestSuccess(String data) {
        JsonObject result = new Gson().fromJson(data, JsonObject.class);
        // The reply is read as a raw JsonObject, so customer_service_tel and customer_service_wx
        // must be present as strings under "data".
        if (result.get("code").getAsInt() == Code.RESPONSE_SUCCESS_CODE) {
            JsonObject service = result.getAsJsonObject("data");
            show(service.get("customer_service_tel").getAsString(), service.get("customer_service_wx").getAsString());
        } else {
            ToastUtils.showToast(result.get("msg").getAsString());
        }
    }

    @Override
    public void getRequestFailed() {
        ToastUtils.showToast("获取客服信息失败");
    }
}
