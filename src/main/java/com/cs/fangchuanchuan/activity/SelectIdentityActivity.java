/*
 * Shows a two-column grid of identity choices loaded from the presenter, plus a "跳过" text in the
 * title bar that goes straight to MainActivity. processLogic creates the adapter and then starts
 * the request. The response arrives in getRequestSuccess or getRequestFailed. A successful reply
 * fills the grid, and anything else shows a toast.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.adapter.IdentityAdapter;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.bean.IdentityBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.presenter.IdentityPresenter;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.CommonView;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 选择的身份：我要求购、我要出售、我要求租、我要出租
 */
public class SelectIdentityActivity extends BaseMvpActivity<IdentityPresenter> implements CommonView {

    @BindView(R.id.select_identity_titleBar)
    EasyTitleBar select_identity_titleBar;
    @BindView(R.id.identity_list)
    RecyclerView identity_list;

    IdentityBean identity;
    IdentityAdapter adapter;

    @Override
    protected IdentityPresenter createPresenter() {
        return new IdentityPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_select_identity);
        // Binding has to follow setContentView so the annotated ids exist in the view tree.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // Built in code rather than in the layout. The padding values are pixels, and the text
        // size of 16 is in scaled pixels.
        TextView textView = new TextView(this);
        textView.setText("跳过");
        textView.setPadding(0,0,15,0);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setTextSize(16);
        // setListener gets this view back through getRightLayout(0), so bindViews must run before
        // setListener.
        select_identity_titleBar.addRightView(textView);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        adapter = new IdentityAdapter();
        // Two columns, so the four identity choices fill two rows.
        identity_list.setLayoutManager(new GridLayoutManager(this, 2));
        identity_list.setAdapter(adapter);

        // The adapter is attached before the request starts, so getRequestSuccess always has a
        // list to fill.
        mvpPresenter.getIdentity(this);
    }

    @Override
    protected void setListener() {
        select_identity_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectIdentityActivity.this,MainActivity.class);
                startActivity(intent);
                // Finishing removes this screen, so pressing Back from MainActivity does not
                // return here.
                finish();
            }
        });
    }

    @OnClick({R.id.i_need_lease, R.id.i_need_sell, R.id.i_need_renting, R.id.i_need_buy})
    public void onViewClicked(View view) {
        view.getId();
    }

    @Override
    public void getRequestSuccess(String data) {
        // Parses the whole reply with Gson. getCode() must be non-null because equals is called on
        // it.
        identity = new Gson().fromJson(data, IdentityBean.class);
        if (identity.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE)) {
            // Null data leaves the grid as it was; only non-null data is handed to the adapter.
            if (identity.getData() != null)
            CommonUtil.setListData(adapter, true, identity.getData(), Code.NONE);
        } else {
            // For a non-success code, the toast shows the server's own message text.
            ToastUtils.showToast(identity.getMsg());
        }
    }

    @Override
    public void getRequestFailed() {
        // Shown when the request itself fails, as opposed to a reply that carries an error code.
        ToastUtils.showToast("获取身份失败");
    }
}
