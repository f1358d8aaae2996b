/*
 * Shows the detail page of one must-see house entry, selected by an id passed in the intent. A
 * header holds the title, an image view and the HTML content, and the list below it shows the
 * entry's houses. The data is fetched once in processLogic and fills the title bar, the header and
 * the list on success. When the presenter reports a virtual phone number, a confirmation dialog
 * offers to dial it. A broadcast receiver registered in onStart closes the activity when it
 * receives a "finishActivity" broadcast.
 */
package com.cs.fangchuanchuan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.adapter.MustSeeHouseAdapter;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.bean.CommentResult;
import com.cs.fangchuanchuan.bean.MustSeeHouseBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.customview.CustomRoundAngleImageView;
import com.cs.fangchuanchuan.presenter.MustSeeHousePresenter;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.HtmlFormat;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.MustSeeHouseView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class MustSeeHouseActivity extends BaseMvpActivity<MustSeeHousePresenter> implements MustSeeHouseView {

    @BindView(R.id.must_see_titleBar)
    EasyTitleBar must_see_titleBar;
    @BindView(R.id.must_see_house_refresh)
    SmartRefreshLayout must_see_house_refresh;
    @BindView(R.id.must_see_house)
    RecyclerView must_see_house;

    /**
     * The header is inflated in bindViews, added to the adapter in processLogic, and its child
     * views are filled in getMustSeeHouseSuccess.
     */
    private View headerView;
    private TextView must_see_house_title;
    private CustomRoundAngleImageView must_see_house_img;
    private WebView must_see_house_content;

    MustSeeHouseAdapter adapter;

    private Gson gson = new Gson();

    MustSeeHouseBean mustSeeHouseBean;

    /**
     * The id comes from the "id" intent extra and is 0 when the extra is missing. It is sent to
     * the presenter as a string.
     */
    private int id;
    /**
     * The receiver is created and registered in onStart at most once, and unregistered in
     * onDestroy.
     */
    FinshReceiver mFinsh;

    @Override
    protected void bindViews() {
        // The header is inflated without a parent because the adapter attaches it as a header row
        // later.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_must_see_house_header, null);
        must_see_house_title = headerView.findViewById(R.id.must_see_house_title);
        must_see_house_img = headerView.findViewById(R.id.must_see_house_img);
        must_see_house_content = headerView.findViewById(R.id.must_see_house_content);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected MustSeeHousePresenter createPresenter() {
        return new MustSeeHousePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        id = getIntent().getIntExtra("id", 0);

        setContentView(R.layout.activity_must_see_house);
        //绑定ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        adapter = new MustSeeHouseAdapter(mvpPresenter);
        // The header is added before setAdapter, so it shows as the first row ahead of the house
        // items.
        adapter.addHeaderView(headerView);
        must_see_house.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling stops the list from passing nested scroll events to its
        // parent.
        must_see_house.setNestedScrollingEnabled(false);
        must_see_house.setAdapter(adapter);

        // This is the only fetch. No refresh listener is set, and load-more just closes itself.
        mvpPresenter.getMustHouseDetail(this, String.valueOf(id));
    }

    @Override
    protected void setListener() {
        must_see_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        must_see_house_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The whole list comes in one load, so there is no more to load.
                must_see_house_refresh.finishLoadMore();
            }
        });
    }

    @Override
    public void getMustSeeHouseSuccess(String data) {
        Logger.e("--必看好房--" + data);
        mustSeeHouseBean = gson.fromJson(data, MustSeeHouseBean.class);
        // This response is checked with a string code, while the virtual-number response below
        // uses a numeric one. If the code matches but getData() is null, nothing on screen
        // changes.
        if (mustSeeHouseBean.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE)) {
            if (mustSeeHouseBean.getData() != null) {
                must_see_titleBar.setTitle(mustSeeHouseBean.getData().getName());
                must_see_house_title.setText(mustSeeHouseBean.getData().getLittlename());
                // Passing a null base URL means the HTML loads with an about:blank origin, so
                // relative links in it have no base to resolve against.
                must_see_house_content.loadDataWithBaseURL(null, HtmlFormat.getNewContent(mustSeeHouseBean.getData().getContent()), "text/html", "utf-8", null);

                if (mustSeeHouseBean.getData().getHouse() != null) {
                    // The whole house list is passed in a single call and flagged as the first
                    // page.
                    CommonUtil.setListData(adapter, true, mustSeeHouseBean.getData().getHouse(), Code.NO_HOUSE_DATA);
                }
            }
        } else {
            ToastUtils.showToast(mustSeeHouseBean.getMsg());
        }
    }

    @Override
    public void getMustSeeHouseFailed() {
        ToastUtils.showToast("获取失败");
    }

    @Override
    public void getVirtualMobileSuccess(String data) {
        Logger.e("--虚拟号-" + data);
        CommentResult commentResult = gson.fromJson(data, CommentResult.class);
        // When the code matches but the data is null, no dialog is shown.
        if (commentResult.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            if (commentResult.getData() != null) {
                callPhone(commentResult.getData());
            }
        } else {
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void getVirtualMobileFailed() {
        ToastUtils.showToast("获取电话失败");
    }

    @Override
    public void callPhone(final String mobile) {
        // The dialog is shown before its listeners are set. The first listener handles the cancel
        // button and the second the dial button, matching the order of btnText.
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("您的号码已被保护")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)
                .btnText("取消", "拨打")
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
                        // ACTION_CALL starts the call directly instead of opening the dialer, and
                        // Android requires the CALL_PHONE permission for it.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // The number is prefixed with the tel scheme, so "123" becomes "tel:123".
                        Uri data = Uri.parse("tel:" + mobile);
                        intent.setData(data);
                        mContext.startActivity(intent);
                    }
                }
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so this guard stops a second
        // receiver from being registered.
        if (mFinsh != null) return;
        mFinsh = new FinshReceiver();
        registerReceiver(mFinsh, new IntentFilter("finishActivity"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mFinsh);
    }

    /**
     * Any broadcast whose action is "finishActivity" closes this activity.
     */
    private class FinshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
