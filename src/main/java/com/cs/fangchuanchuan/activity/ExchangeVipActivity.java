/*
 * Shows the member's status, a two-column grid of membership packages and an agreement checkbox,
 * and exchanges the chosen package through a direct form POST. The presenter fetches the package
 * list at start. getSetMealSuccess parses it into vipSetMeal and fills the adapter, item taps keep
 * a single selected flag, and openVip reads that flag to build the request. The POST runs on an
 * OkHttp worker thread, which stores the raw body in res and posts a message, and mHandler then
 * parses res on the thread that created it. Tapping the agreement link asks the presenter for the
 * agreement text, and getConfigSuccess opens it in a web view.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.adapter.VipSetMealAdapter;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.base.ApiService;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.bean.CommentResult;
import com.cs.fangchuanchuan.bean.ConfigBean;
import com.cs.fangchuanchuan.bean.VipSetMealBean;
import com.cs.fangchuanchuan.presenter.VipPresenter;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.VipView;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 兑换会员
 */
public class ExchangeVipActivity extends BaseMvpActivity<VipPresenter> implements VipView {

    @BindView(R.id.exchange_vip_titleBar)
    EasyTitleBar exchange_vip_titleBar;
    @BindView(R.id.vip_set_meal)
    RecyclerView vip_set_meal;
    @BindView(R.id.vip_effective_time)
    TextView vip_effective_time;
    @BindView(R.id.vip_level)
    TextView vip_level;
    @BindView(R.id.vip_advantage)
    TextView vip_advantage;
    @BindView(R.id.vip_protocol_selected)
    ImageView vip_protocol_selected;
    @BindView(R.id.vip_protocol)
    TextView vip_protocol;
    @BindView(R.id.open)
    TextView open;
    /**
     * Member badge shown to the right of the level text. Its bounds are set in bindViews because
     * setCompoundDrawables draws a drawable only at the bounds it already has.
     */
    private Drawable vipDrawable;
    VipSetMealAdapter adapter;
    private Gson gson = new Gson();
    /**
     * Raw body of the last pay response. It is written on the OkHttp thread before message 2 is
     * posted, and mHandler reads it.
     */
    private String res;
    /**
     * Agreement checkbox state. It starts checked, flips with each tap on vip_protocol_selected,
     * and openVip refuses to pay while it is false.
     */
    private boolean agreeProtocol = true;
    /**
     * Parsed package list. It stays null until getSetMealSuccess runs, and the item click listener
     * reads its data list.
     */
    VipSetMealBean vipSetMeal;

    @Override
    protected VipPresenter createPresenter() {
        return new VipPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_exchange_vip);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // Reads the layout text of vip_protocol, so ButterKnife.bind from loadViewLayout must
        // already have run. The text must hold at least 16 characters, or setSpan throws for the
        // 12 to 16 range.
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(vip_protocol.getText().toString());
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mvpPresenter.getConfig(ExchangeVipActivity.this, "user_agreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the theme's link colour but drops the underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        vip_protocol.setText(style);
        // Also paints characters 12 to 15 a fixed blue. The movement method is then set so the
        // clickable span receives taps, and the text is set again carrying both spans.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#00a0e9")), 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        vip_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        vip_protocol.setText(style);
        vip_protocol.setHighlightColor(getResources().getColor(R.color.transparent));    //设置点击后的颜色为透明，否则会一直出现高亮
        vipDrawable = getResources().getDrawable(R.mipmap.huiyuan);
        vipDrawable.setBounds(0, 0,
                vipDrawable.getMinimumWidth(), vipDrawable.getMinimumHeight());

        // Title-bar action on the right. setListener finds it as getRightLayout(0), so it must be
        // added before the listeners are set.
        TextView rightTv = new TextView(this);
        rightTv.setText("兑换明细");
        rightTv.setPadding(0, 0, 15, 0);
        rightTv.setTextColor(getResources().getColor(R.color.color_333));
        rightTv.setTextSize(16);
        exchange_vip_titleBar.addRightView(rightTv);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        adapter = new VipSetMealAdapter();
        // Two packages per row, and nested scrolling is turned off for the grid.
        vip_set_meal.setLayoutManager(new GridLayoutManager(this, 2));
        vip_set_meal.setAdapter(adapter);
        vip_set_meal.setNestedScrollingEnabled(false);
        // Starts the package request, whose answer arrives in getSetMealSuccess or
        // getSetMealFailed.
        mvpPresenter.getVipSetMeal(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    /**
     * 是否开通会员
     */
    @Override
    public void onResume() {
        super.onResume();
        // A stored state of 2 counts as member and shows the badge and the stored expiry text,
        // while any other value hides the time row. Because this runs in onResume, the preferences
        // are re-read each time the screen returns, and that is when a state saved by mHandler
        // shows up.
        if (SharedPreferencesManager.getIntValue("fangchuanchuanvip_state") == 2) {
            vip_effective_time.setVisibility(View.VISIBLE);
            vip_level.setText("会员");
            vip_level.setCompoundDrawables(null, null, vipDrawable, null);
            vip_effective_time.setText(SharedPreferencesManager.getValue("fangchuanchuanvip_time"));
        } else {
            vip_effective_time.setVisibility(View.GONE);
            vip_level.setText("暂无会员消息");
            vip_level.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    protected void setListener() {
        exchange_vip_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        exchange_vip_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Activity(ExchangeDetailActivity.class);
            }
        });

        // Clears the selected flag on every package and sets it on the tapped position, so at most
        // one package is selected. This relies on vipSetMeal having been loaded.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (VipSetMealBean.DataBean oServiceTypeBean : vipSetMeal.getData()) {
                    oServiceTypeBean.setSelected(false);
                }
                vipSetMeal.getData().get(position).setSelected(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.vip_protocol_selected, R.id.open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vip_protocol_selected:
                // Toggles the agreement flag and swaps the checkbox image to match.
                if (agreeProtocol) {
                    agreeProtocol = false;
                    vip_protocol_selected.setImageResource(R.mipmap.snniu_default);
                } else {
                    agreeProtocol = true;
                    vip_protocol_selected.setImageResource(R.mipmap.anniu_selected);
                }
                break;
            case R.id.open:
                openVip();
                break;
        }
    }

    public void openVip() {
        if (!agreeProtocol) {
            ToastUtils.showToast("请勾选会员协议");
            return;
        }
        // Scans the adapter's items and keeps the id of the last selected one, with -1 meaning
        // none. For example, with package id 5 selected, the request carries vipid "5".
        int selectId = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelected()) {
                selectId = adapter.getData().get(i).getId();
            }
        }
        if (selectId == -1) {
            ToastUtils.showToast("请选择套餐");
            return;
        }
        // Posts to the host from CommonAclient joined with the CREATE_PAY path.
        pay(CommonAclient.getHost() + ApiService.CREATE_PAY, String.valueOf(selectId));
    }

    /**
     * 支付
     */
    public void pay(String url, String vipId) {
        // Sends the stored token, the package id and a fixed payment type as form fields. The
        // callbacks run off the main thread, so they hand off to mHandler instead of touching
        // views.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("token", SharedPreferencesManager.getToken())
                .add("vipid", String.valueOf(vipId))
                .add("type", "yue")
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // Message -1 makes mHandler show the exchange-failed toast.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Stores the body before sending message 2 so that mHandler finds it in res. The
                // HTTP status is not checked; only the code inside the JSON is.
                res = response.body().string();
                Logger.e("支付：" + res);
                mHandler.sendEmptyMessage(2);
            }
        });
    }

    @Override
    public void getSetMealSuccess(String object) {
        Logger.e("会员套餐：" + object);
        vipSetMeal = gson.fromJson(object, VipSetMealBean.class);
        // Only a code of 200 with a non-null data list fills the grid, and any other answer leaves
        // the grid as it was.
        if (vipSetMeal.getCode() == 200) {
            if (vipSetMeal.getData() != null) {
                CommonUtil.setListData(adapter, true, vipSetMeal.getData(), 0);
            }
        }
    }

    @Override
    public void getAdvantageSuccess(String object) {

    }

    @Override
    public void getSetMealFailed() {
        ToastUtils.showToast("获取套餐信息失败");
    }

    @Override
    public void getAdvantageFailed() {

    }

    /**
     * 获取协议
     */
    @Override
    public void getConfigSuccess(String object) {
        Logger.e("---会员协议--" + object);
        ConfigBean configBean = new Gson().fromJson(object, ConfigBean.class);
        // The config code is compared as a string. The agreement opens only when both data and its
        // value are present, and the value is passed as plain-text content under the
        // membership-agreement title.
        if (configBean.getCode().equals("200")) {
            if (configBean.getData() != null && configBean.getData().getValue() != null) {
                Intent intent = new Intent(ExchangeVipActivity.this, CommonWebViewActivity.class);
                intent.putExtra("content", configBean.getData().getValue());
                intent.putExtra("title", "会员协议");
                intent.putExtra("isText", true);
                startActivity(intent);
            }
        }
    }

    @Override
    public void getConfigFailed() {
        ToastUtils.showToast("获取会员协议失败");
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and can show
     * toasts. Case 2 parses res: a code of 200 saves member state 2 to preferences, and any other
     * code shows the server message.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    ToastUtils.showToast("兑换失败");
                    break;
                case 2:
                    CommentResult commentResult = new Gson().fromJson(res, CommentResult.class);
                    if (commentResult.getCode() == 200) {
                        ToastUtils.showToast("兑换成功");
                        SharedPreferencesManager.setValue("fangchuanchuanvip_state", 2);
                    } else {
                        ToastUtils.showToast(commentResult.getMsg());
                    }
                    break;
            }
        }
    };
}
