/*
 * Shows the membership page. On setup it styles the agreement link, fills the member status from
 * stored preferences and asks the presenter for the list of plans. When the plans arrive it
 * preselects the first one, then asks for the member benefits and joins their values into one text
 * block. Tapping a plan in the two-column grid moves the single selection. The renew and open
 * buttons both run openVip, which needs the agreement checkbox on and a plan selected before it
 * opens the payment-method dialog with that plan's id. Tapping the link inside the agreement text
 * fetches its content and opens it in a web view page.
 */
package com.cs.fangchuanchuan.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.activity.CommonWebViewActivity;
import com.cs.fangchuanchuan.adapter.VipSetMealAdapter;
import com.cs.fangchuanchuan.base.BaseMvpFragment;
import com.cs.fangchuanchuan.bean.ConfigBean;
import com.cs.fangchuanchuan.bean.VipAdvantageBean;
import com.cs.fangchuanchuan.bean.VipSetMealBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.customview.ChoosePaywayDialog;
import com.cs.fangchuanchuan.presenter.VipPresenter;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.VipView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;

public class VipFragment extends BaseMvpFragment<VipPresenter> implements VipView {
    @BindView(R.id.vip_view)
    NestedScrollView vip_view;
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
    @BindView(R.id.renew)
    TextView renew;
    @BindView(R.id.open)
    TextView open;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. The bound view
     * fields above are only set between those two calls.
     */
    Unbinder unbinder;

    /**
     * Badge drawn at the right of vip_level for members. It is created once in bindViews and
     * reused by every status refresh.
     */
    Drawable vipDrawable;
    VipSetMealAdapter adapter;

    /**
     * The last parsed plan response. The grid's click handler reads its data list, and it stays
     * null until the first plan response has been parsed.
     */
    VipSetMealBean vipSetMeal;
    private Gson gson = new Gson();
    /**
     * Starts true, so the agreement counts as accepted until the user taps the checkbox. openVip
     * stops with a toast while it is false.
     */
    private boolean agreeProtocol = true;
    VipAdvantageBean advantageBean;
    public ImmersionBar immersionBar;

    @Override
    protected VipPresenter createPresenter() {
        return new VipPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets the host activity's whole window, not just this fragment, to pan its content when
        // the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // VipFragment_ViewBinding against the root view.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings; a second unbind on the same binder throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected View loadViewLayout(LayoutInflater layoutInflater, ViewGroup container) {
        return layoutInflater.inflate(R.layout.fragment_vip, container, false);
    }

    @Override
    protected void bindViews(View view) {
        immersionBar = ImmersionBar.with(this);
        // transparentStatusBar lets the page draw under the status bar, and titleBar(vip_view)
        // offsets the scroll view so its content starts below the bar.
        immersionBar.transparentStatusBar().navigationBarEnable(false).titleBar(vip_view).init();
        StatusBarUtil.setColor(getActivity(), false);

        // 设置字体颜色
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(vip_protocol.getText().toString());
        // 添加点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 点击事件（跳转到相应页面）
                mvpPresenter.getConfig(getActivity(), "user_agreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Colours the link with the paint's link colour and removes the default underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        // The span covers characters 12 to 15 of the agreement text (end index 16 is exclusive).
        // The layout string must therefore be at least 16 characters long, or setSpan throws
        // IndexOutOfBoundsException. If the wording changes, these offsets must move with the link
        // words.
        spannableStringBuilder.setSpan(clickableSpan, 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        vip_protocol.setText(spannableStringBuilder);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00a0e9")), 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan, so
        // the link would do nothing.
        vip_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        vip_protocol.setText(spannableStringBuilder);
        // A transparent highlight keeps the pressed link from showing a coloured background box.
        vip_protocol.setHighlightColor(getResources().getColor(R.color.transparent));

        vipDrawable = getResources().getDrawable(R.mipmap.huiyuan);
        // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set here to
        // its minimum size. Without them the badge would have zero size and would not appear.
        vipDrawable.setBounds(0, 0, vipDrawable.getMinimumWidth(), vipDrawable.getMinimumHeight());

        StatusBarUtil.setColor(getActivity(), true);

        // A stored state of exactly 2 shows the member layout with the expiry time and the renew
        // button. Any other value shows the no-member text and hides both. onHiddenChanged and
        // refreshData repeat this same branch and must be changed together with it.
        if (SharedPreferencesManager.getIntValue("fangchuanchuanvip_state") == 2) {
            vip_effective_time.setVisibility(View.VISIBLE);
            renew.setVisibility(View.VISIBLE);
            vip_level.setText("会员");
            vip_level.setCompoundDrawables(null, null, vipDrawable, null);
            vip_effective_time.setText(SharedPreferencesManager.getValue("fangchuanchuanvip_time"));
        } else {
            vip_effective_time.setVisibility(View.GONE);
            renew.setVisibility(View.GONE);
            vip_level.setText("暂无会员消息");
            vip_level.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-reads the stored member state each time the fragment becomes visible again. A change
        // made on another page then shows without recreating the view.
        if (!hidden) {
            StatusBarUtil.setColor(getActivity(), true);

            if (SharedPreferencesManager.getIntValue("fangchuanchuanvip_state") == 2) {
                vip_effective_time.setVisibility(View.VISIBLE);
                renew.setVisibility(View.VISIBLE);
                vip_level.setText("会员");
                vip_level.setCompoundDrawables(null, null, vipDrawable, null);
                vip_effective_time.setText(SharedPreferencesManager.getValue("fangchuanchuanvip_time"));
            } else {
                vip_effective_time.setVisibility(View.GONE);
                renew.setVisibility(View.GONE);
                vip_level.setText("暂无会员消息");
                vip_level.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Lets other code redraw the member status on demand. It touches the bound views, so it must
     * only be called while the view exists.
     */
    public void refreshData() {
        if (SharedPreferencesManager.getIntValue("fangchuanchuanvip_state") == 2) {
            vip_effective_time.setVisibility(View.VISIBLE);
            renew.setVisibility(View.VISIBLE);
            vip_level.setText("会员");
            vip_level.setCompoundDrawables(null, null, vipDrawable, null);
            vip_effective_time.setText(SharedPreferencesManager.getValue("fangchuanchuanvip_time"));
        } else {
            vip_effective_time.setVisibility(View.GONE);
            renew.setVisibility(View.GONE);
            vip_level.setText("暂无会员消息");
            vip_level.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    protected void processLogic() {
        adapter = new VipSetMealAdapter();
        // Shows two plans per row. Nested scrolling is turned off so the grid scrolls with the
        // outer NestedScrollView instead of on its own.
        vip_set_meal.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        vip_set_meal.setAdapter(adapter);
        vip_set_meal.setNestedScrollingEnabled(false);
        // The result comes back through getSetMealSuccess or getSetMealFailed.
        mvpPresenter.getVipSetMeal(getActivity());
    }

    @Override
    protected void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the flag on every plan before setting the tapped one, which leaves one
                // selected plan. For example, tapping position 2 after position 0 leaves only
                // index 2 marked.
                for (VipSetMealBean.DataBean dataBean : vipSetMeal.getData()) {
                    dataBean.setSelected(false);
                }
                vipSetMeal.getData().get(position).setSelected(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.vip_protocol_selected, R.id.renew, R.id.open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vip_protocol_selected:
                // Flips the agreement flag and swaps the checkbox image to match.
                if (agreeProtocol) {
                    agreeProtocol = false;
                    vip_protocol_selected.setImageResource(R.mipmap.snniu_default);
                } else {
                    agreeProtocol = true;
                    vip_protocol_selected.setImageResource(R.mipmap.anniu_selected);
                }
                break;
            case R.id.renew:
            // Renew and open run the same purchase flow; renew is visible only in the member
            // state.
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

        // -1 means no plan is selected. The loop keeps the id of the last selected plan it meets:
        // with plans of ids 5 and 7 and only the second one selected, vipId becomes 7.
        int vipId = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelected()) {
                vipId = adapter.getData().get(i).getId();
            }
        }
        if (vipId == -1) {
            ToastUtils.showToast("请选择套餐");
            return;
        }
        ChoosePaywayDialog choosePaywayDialog = new ChoosePaywayDialog(getActivity());
        choosePaywayDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // requestWindowFeature has to run before the dialog's content is set up, which is why it
        // comes before show.
        choosePaywayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        choosePaywayDialog.show();
        choosePaywayDialog.setId(vipId);
    }

    @Override
    public void getSetMealSuccess(String data) {
        Logger.e("会员套餐：" + data);
        vipSetMeal = gson.fromJson(data, VipSetMealBean.class);
        if (vipSetMeal.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            if (vipSetMeal.getData() != null) {
                if (!vipSetMeal.getData().isEmpty()) {
                    // Preselecting the first plan lets open or renew go ahead without the user
                    // tapping a plan. An empty list leaves nothing selected, so openVip then asks
                    // the user to choose a plan.
                    vipSetMeal.getData().get(0).setSelected(true);
                }
                CommonUtil.setListData(adapter, true, vipSetMeal.getData(), Code.NONE);
            }
        }
        // Benefits are requested after any plan response has been parsed, whatever its code, so
        // the two sections load one after the other. A failed plan request never reaches this
        // call, so the benefits are not fetched.
        mvpPresenter.getVipAdvantage(getActivity());
    }

    @Override
    public void getSetMealFailed() {
        ToastUtils.showToast("获取套餐信息失败");
    }

    @Override
    public void getConfigSuccess(String data) {
        Logger.e("---会员协议--" + data);
        ConfigBean configBean = new Gson().fromJson(data, ConfigBean.class);
        // This response carries its code as a string, unlike the numeric codes of the plan and
        // benefit responses. The page opens only when both the data and its value are present;
        // otherwise the tap does nothing.
        if (configBean.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE)) {
            if (configBean.getData() != null) {
                if (configBean.getData().getValue() != null) {
                    Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                    intent.putExtra("content", configBean.getData().getValue());
                    intent.putExtra("title", "会员协议");
                    intent.putExtra("isText", true);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void getConfigFailed() {
        ToastUtils.showToast("获取会员协议失败");
    }

    @Override
    public void getAdvantageSuccess(String data) {
        // Cleared first because each benefit value is appended to the current text. For example,
        // values A, B and C end up as A, newline, B, newline, C, with no newline after the last.
        // An empty or null list leaves the text empty.
        vip_advantage.setText("");
        advantageBean = gson.fromJson(data, VipAdvantageBean.class);
        if (advantageBean.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            if (advantageBean.getData() != null) {
                for (int i = 0; i < advantageBean.getData().size(); i++) {
                    if (i == advantageBean.getData().size() - 1) {
                        vip_advantage.setText(vip_advantage.getText().toString() + advantageBean.getData().get(i).getValue());
                    } else {
                        vip_advantage.setText(vip_advantage.getText().toString() + advantageBean.getData().get(i).getValue() + "\n");
                    }
                }
            }
        } else {
            // A non-success code shows the server's own message as a toast instead.
            ToastUtils.showToast(advantageBean.getMsg());
        }
    }

    @Override
    public void getAdvantageFailed() {
        ToastUtils.showToast("获取会员优势失败");
    }
}
