/*
 * Lists the user's commission entries in a pull-to-refresh list, with rent and sell shortcuts in a
 * footer. Each onResume triggers autoRefresh, the refresh listener asks CommissionPresenter for
 * data, and the presenter answers through getCommissionSuccess or getCommissionFailed. A
 * successful load fills the adapter through CommonUtil, which returns the footer whose rent and
 * sell views get new listeners. toRent and toSell check stored membership and real-name
 * verification values before opening a screen, or show a dialog that broadcasts "click_vip".
 */
package com.cs.fangchuanchuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.activity.CommonWebViewActivity;
import com.cs.fangchuanchuan.activity.INeedRentActivity;
import com.cs.fangchuanchuan.activity.INeedSellActivity;
import com.cs.fangchuanchuan.activity.ReleaseActivity;
import com.cs.fangchuanchuan.adapter.CommissionAdapter;
import com.cs.fangchuanchuan.base.BaseMvpFragment;
import com.cs.fangchuanchuan.bean.ComissionListBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.presenter.CommissionPresenter;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.CommissionView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CommissionFragment extends BaseMvpFragment<CommissionPresenter> implements CommissionView {

    @BindView(R.id.commission_titleBar)
    EasyTitleBar commission_titleBar;

    @BindView(R.id.commission_list_refresh)
    SmartRefreshLayout commission_list_refresh;

    @BindView(R.id.commission_list)
    RecyclerView commission_list;

    @BindView(R.id.commission)
    TextView commission;

    CommissionAdapter adapter;

    ComissionListBean comissionList;

    private Gson gson = new Gson();

    /**
     * The same Intent is reused for most launches from this fragment; setClass changes only the
     * target, so extras put earlier stay on it.
     */
    Intent intent = new Intent();

    Unbinder unbinder;
    /**
     * These are looked up in the footer after each successful load and stay null until then.
     */
    TextView sell, rent;

    public ImmersionBar immersionBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Pans the activity window instead of resizing it when the keyboard opens; this applies to
        // the whole window, not just this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected CommissionPresenter createPresenter() {
        return new CommissionPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_commission, viewGroup, false);
    }

    @Override
    protected void bindViews(View view) {
        // Makes the status bar transparent and adjusts commission_titleBar to sit under it,
        // leaving the navigation bar alone.
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .transparentStatusBar()
                .navigationBarEnable(false)
                .titleBar(commission_titleBar)
                .init();
        StatusBarUtil.setColor(getActivity(), true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Fragments switched by hide and show do not rerun bindViews, so the status bar colour
            // is set again each time this one becomes visible.
            StatusBarUtil.setColor(getActivity(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the refresh animation and fires the OnRefreshListener, so the list reloads each
        // time the user comes back, for example after publishing.
        commission_list_refresh.autoRefresh();
    }

    @Override
    protected void processLogic() {
        adapter = new CommissionAdapter();
        commission_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        commission_list.setAdapter(adapter);
        // Stops the list from dispatching nested scroll events to its parents.
        commission_list.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setListener() {
        commission_list_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The result comes back through getCommissionSuccess or getCommissionFailed.
                mvpPresenter.getCommissionList(getActivity());
            }
        });
        commission_list_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The whole list comes in one load, so there is no more to load.
                commission_list_refresh.finishLoadMore();
            }
        });
        commission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.setClass(getActivity(), ReleaseActivity.class);
                // fromCommission tells the opened screen it was launched from here.
                intent.putExtra("fromCommission", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getCommissionSuccess(String result) {
        // Stops the refresh spinner first, so it ends even when the response carries an error
        // code.
        commission_list_refresh.finishRefresh();
        // A null result makes fromJson return null, and the next line then throws.
        comissionList = gson.fromJson(result, ComissionListBean.class);
        if (comissionList.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            if (null != comissionList.getData()) {
                // The commission button is hidden for an empty list and shown otherwise; a null
                // list leaves both the button and the adapter as they were.
                if (comissionList.getData().isEmpty()) {
                    commission.setVisibility(View.GONE);
                } else {
                    commission.setVisibility(View.VISIBLE);
                }
                // Each successful load gets a footer back and wires its rent and sell views again,
                // so the listeners always sit on the footer in use.
                LinearLayout footer = CommonUtil.setListData(adapter, true, comissionList.getData(), Code.NO_COMMISSION);
                rent = (TextView) footer.findViewById(R.id.rent);
                sell = (TextView) footer.findViewById(R.id.sell);
                rent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toRent();
                    }
                });
                sell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toSell();
                    }
                });
            }
        } else {
            // A non-success code shows the server's message and leaves the list unchanged.
            ToastUtils.showToast(comissionList.getMsg());
        }

    }

    @Override
    public void getCommissionFailed() {
        commission_list_refresh.finishRefresh();
        ToastUtils.showToast("获取委托列表失败");
    }

    /**
     * The checks run in order. A fangchuanchuanvip_state other than 2 shows the membership dialog
     * and stops. Otherwise, when fangchuanchuansm_state is "1", a fangchuanchuansm_status of "1"
     * shows a pending-review toast, "3" or "0" opens the verification web page, and any other
     * status opens INeedRentActivity. Any other fangchuanchuansm_state opens INeedRentActivity
     * directly.
     */
    public void toRent() {
        if(SharedPreferencesManager.getIntValue("fangchuanchuanvip_state") != 2){
            ActionSheetDialog();
            return;
        }
        if (SharedPreferencesManager.getValue("fangchuanchuansm_state").equals("1")) {
            if (SharedPreferencesManager.getValue("fangchuanchuansm_status").equals("1")) {
                ToastUtils.showToast("实名认证审核中...");
            } else if (SharedPreferencesManager.getValue("fangchuanchuansm_status").equals("3") || SharedPreferencesManager.getValue("fangchuanchuansm_status").equals("0")) {
                intent.setClass(getActivity(), CommonWebViewActivity.class);
                // The page URL is the stored fangchuanchuanbuyer_url with "?token=" and the
                // current token appended.
                intent.putExtra("url", SharedPreferencesManager.getValue("fangchuanchuanbuyer_url") + "?token=" + SharedPreferencesManager.getToken());
                intent.putExtra("title", "实名认证");
                startActivity(intent);
            } else {
                intent.setClass(getActivity(), INeedRentActivity.class);
                intent.putExtra("fromCommission", true);
                startActivity(intent);
            }
        } else {
            intent.setClass(getActivity(), INeedRentActivity.class);
            intent.putExtra("fromCommission", true);
            startActivity(intent);
        }
    }

    /**
     * Same checks in the same order as toRent, with INeedSellActivity as the final target;
     * changing one method without the other makes rent and sell behave differently.
     */
    public void toSell() {
        if(SharedPreferencesManager.getIntValue("fangchuanchuanvip_state") != 2){
            ActionSheetDialog();
            return;
        }
        if (SharedPreferencesManager.getValue("fangchuanchuansm_state").equals("1")) {
            if (SharedPreferencesManager.getValue("fangchuanchuansm_status").equals("1")) {
                ToastUtils.showToast("实名认证审核中...");
            } else if (SharedPreferencesManager.getValue("fangchuanchuansm_status").equals("3") || SharedPreferencesManager.getValue("fangchuanchuansm_status").equals("0")) {
                intent.setClass(getActivity(), CommonWebViewActivity.class);
                intent.putExtra("url", SharedPreferencesManager.getValue("fangchuanchuanbuyer_url") + "?token=" + SharedPreferencesManager.getToken());
                intent.putExtra("title", "实名认证");
                startActivity(intent);
            } else {
                intent.setClass(getActivity(), INeedSellActivity.class);
                intent.putExtra("fromCommission", true);
                startActivity(intent);
            }
        } else {
            intent.setClass(getActivity(), INeedSellActivity.class);
            intent.putExtra("fromCommission", true);
            startActivity(intent);
        }
    }

    /**
     * Two-button dialog: the left button only closes it, and the right one closes it and sends a
     * "click_vip" broadcast from the host activity. Attaching the listeners after show works
     * because clicks only arrive later.
     */
    private void ActionSheetDialog() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("成为会员可发布信息哦~")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)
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
                        // This is a local Intent, so the broadcast carries none of the extras left
                        // on the shared field.
                        Intent intent = new Intent();
                        intent.setAction("click_vip");
                        getActivity().sendBroadcast(intent);
                    }
                });
    }
}
