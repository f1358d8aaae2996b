/*
 * Runs the user's "mine" tab: it shows the profile header and an unread-message marker, and opens
 * related screens from a set of buttons. Each onResume asks the presenter for the unread count.
 * Any successful unread-count reply, whatever its code, then requests the profile, so the two
 * calls always run in that order. getMyInfoSuccess parses the profile into myInfo, fills the
 * header views and copies several values into shared preferences. onViewClicked reads myInfo for
 * several targets and reuses one Intent for all navigation.
 */
package com.cs.fangchuanchuan.fragment;

import android.content.Intent;
import android.os.Bundle;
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

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.activity.AboutUsActivity;
import com.cs.fangchuanchuan.activity.ContactUsActivity;
import com.cs.fangchuanchuan.activity.FriendListActivity;
import com.cs.fangchuanchuan.activity.HelpListActivity;
import com.cs.fangchuanchuan.activity.InviteFriendActivity;
import com.cs.fangchuanchuan.activity.MessageDetailActivity;
import com.cs.fangchuanchuan.activity.MineReleaseActivity;
import com.cs.fangchuanchuan.activity.SettingActivity;
import com.cs.fangchuanchuan.activity.SplashActivity;
import com.cs.fangchuanchuan.base.BaseMvpFragment;
import com.cs.fangchuanchuan.bean.CommentResult;
import com.cs.fangchuanchuan.bean.MyInfoBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.customview.MineSuperiorDialog;
import com.cs.fangchuanchuan.presenter.MinePresenter;
import com.cs.fangchuanchuan.util.ImageLoader;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.MineVew;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineVew {
    /**
     * Replaced by each parsed profile reply and passed whole to SettingActivity.
     */
    MyInfoBean myInfo;
    @BindView(R.id.new_message)
    View new_message;
    CommentResult result;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.mine_head)
    RoundedImageView mine_head = null;
    @BindView(R.id.mine_nick)
    TextView mine_nick = null;
    @BindView(R.id.vip_effective_time)
    TextView vip_effective_time = null;
    @BindView(R.id.mine_inivte_code)
    TextView mine_inivte_code = null;
    @BindView(R.id.vip_state)
    ImageView vip_state = null;
    @BindView(R.id.user_city)
    TextView user_city = null;
    public ImmersionBar immersionBar = null;
    /**
     * Built on the first superior tap and reused after that, so it keeps the invite value from the
     * myInfo that was loaded at that moment.
     */
    MineSuperiorDialog superiorDialog = null;
    /**
     * One Intent serves every navigation. setClass changes the target, but extras put by earlier
     * taps stay on it, so a started activity also receives any extras set for a previous screen.
     */
    Intent intent = new Intent();
    private Gson gson = new Gson();

    @Override
    protected void bindViews(View view) {
        StatusBarUtil.setColor(getActivity(), false);
        // The city line is read from static fields on SplashActivity once, when the views are
        // bound.
        this.user_city.setText(SplashActivity.province + " " + SplashActivity.city);
    }

    public void setViewData() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    /**
     * ButterKnife.bind needs the view tree that the base class builds, so it must follow
     * super.onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is torn down; calling unbind a second time
        // would throw.
        this.unbinder.unbind();
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected View loadViewLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_mine, viewGroup, false);
    }

    /**
     * A fragment switched with hide and show gets onHiddenChanged instead of onResume, so the
     * status bar style is applied again here when the tab becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setColor(getActivity(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the request chain: the unread-count reply goes to getUnreadMsgSuccess, which then
        // asks for the profile.
        this.mvpPresenter.getUnreadMessage(getActivity());
    }

    /**
     * One handler serves all ten ids. Any other id falls through to the return inside the branch
     * that tests for mine_info and setting.
     */
    @OnClick({R.id.setting, R.id.message, R.id.about_us, R.id.my_release, R.id.customer_feedback, R.id.my_team, R.id.contact_kefu, R.id.my_superior, R.id.mine_info, R.id.invite_friend})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Invite, team, contact and superior show parts of myInfo, so they wait until it has loaded.
        if (this.myInfo == null && (id == R.id.invite_friend || id == R.id.my_team || id == R.id.contact_kefu || id == R.id.my_superior)) {
            return;
        }
        if (id == R.id.invite_friend) {
            this.intent.setClass(this.mContext, InviteFriendActivity.class);
            this.intent.putExtra("friendNum", this.myInfo.getData().getFriend_num());
            this.intent.putExtra("getMoney", String.valueOf(this.myInfo.getData().getGetmoney()));
            startActivity(this.intent);
        } else if (id == R.id.my_release) {
            this.intent.setClass(this.mContext, MineReleaseActivity.class);
            startActivity(this.intent);
        } else if (id == R.id.my_team) {
            this.intent.setClass(this.mContext, FriendListActivity.class);
            this.intent.putExtra("friendNum", this.myInfo.getData().getFriend_num());
            this.intent.putExtra("getMoney", this.myInfo.getData().getMoney());
            this.intent.putExtra("fromTeam", true);
            startActivity(this.intent);
        } else if (id != R.id.message) {
            if (id == R.id.contact_kefu) {
                this.intent.setClass(this.mContext, ContactUsActivity.class);
                this.intent.putExtra("mobile", this.myInfo.getData().getCustomer_service_tel());
                this.intent.putExtra("wx", this.myInfo.getData().getCustomer_service_wx());
                startActivity(this.intent);
            } else if (id == R.id.customer_feedback) {
                this.intent.setClass(this.mContext, HelpListActivity.class);
                startActivity(this.intent);
            } else if (id == R.id.about_us) {
                this.intent.setClass(this.mContext, AboutUsActivity.class);
                startActivity(this.intent);
            } else if (id != R.id.my_superior) {
                if (id != R.id.mine_info && id != R.id.setting) {
                    return;
                }
                this.intent.setClass(this.mContext, SettingActivity.class);
                // myInfo may still be null here, because mine_info and setting are not part of the
                // guard at the top.
                this.intent.putExtra("myInfo", this.myInfo);
                startActivity(this.intent);
            } else if (this.superiorDialog == null) {
                this.superiorDialog = new MineSuperiorDialog(getActivity(), this.myInfo.getData().getInvite());
                // FEATURE_NO_TITLE has to be requested before show().
                this.superiorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.superiorDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                this.superiorDialog.show();
            } else {
                // Later taps show the existing dialog again without rebuilding it.
                this.superiorDialog.show();
            }
        } else {
            this.intent.setClass(this.mContext, MessageDetailActivity.class);
            startActivity(this.intent);
        }
    }

    @Override
    public void getMyInfoSuccess(String data) {
        Logger.e("--个人信息-" + data);
        // Here the code is compared as a string with the success constant, whereas the unread
        // reply compares its code with an integer constant.
        this.myInfo = this.gson.fromJson(data, MyInfoBean.class);
        if (this.myInfo.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE)) {
            // Avatar and nickname are set only when present, so a missing value leaves whatever
            // the view already shows.
            if (this.myInfo.getData().getAvatar() != null) {
                ImageLoader.headWith(getActivity(), this.myInfo.getData().getAvatar(), this.mine_head);
            }
            if (this.myInfo.getData().getNickname() != null) {
                this.mine_nick.setText(this.myInfo.getData().getNickname());
            }
            // Group 2 shows the VIP badge and expiry date. Any other group hides both.
            if (this.myInfo.getData().getGroup_id() == 2) {
                this.vip_state.setVisibility(View.VISIBLE);
                this.vip_effective_time.setText("会员有效期至" + this.myInfo.getData().getVipendtime());
                this.vip_effective_time.setVisibility(View.VISIBLE);
            } else {
                this.vip_state.setVisibility(View.GONE);
                this.vip_effective_time.setVisibility(View.GONE);
            }
            if (this.myInfo.getData().getInvitecode() != null) {
                this.mine_inivte_code.setText("邀请码：" + this.myInfo.getData().getInvitecode());
            }
            // These copies let other screens read profile values without this fragment. They are
            // written only on a success reply, so a failed reply leaves the last stored values in
            // place.
            SharedPreferencesManager.setValue("fangchuanchuankefu_wx", this.myInfo.getData().getCustomer_service_wx());
            SharedPreferencesManager.setValue("fangchuanchuankefu_phone", this.myInfo.getData().getCustomer_service_tel());
            SharedPreferencesManager.setValue("fangchuanchuanuser_mobile", this.myInfo.getData().getMobile());
            SharedPreferencesManager.setValue("fangchuanchuanvip_state", this.myInfo.getData().getGroup_id());
            SharedPreferencesManager.setValue("fangchuanchuandownload_url", this.myInfo.getData().getDownloadurl());
            SharedPreferencesManager.setValue("fangchuanchuansm_state", this.myInfo.getData().getIfprove());
            SharedPreferencesManager.setValue("fangchuanchuansm_status", this.myInfo.getData().getProvestatus());
            SharedPreferencesManager.setValue("fangchuanchuanvip_time", this.myInfo.getData().getVipendtime());
            SharedPreferencesManager.setValue("fangchuanchuanregister_url", this.myInfo.getData().getH5loginurl());
            SharedPreferencesManager.setValue("fangchuanchuaninvite_code", this.myInfo.getData().getInvitecode());
            SharedPreferencesManager.setValue("fangchuanchuaninvite_rule", this.myInfo.getData().getYqgz());
            return;
        }
        // On a non-success code only the server message is shown, and the header views keep their
        // previous content.
        ToastUtils.showToast(this.myInfo.getMsg());
    }

    @Override
    public void getMyInfoFailed() {
        ToastUtils.showToast("获取我的信息失败");
    }

    @Override
    public void getUnreadMsgSuccess(String data) {
        this.result = this.gson.fromJson(data, CommentResult.class);
        if (this.result.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            // Absent or empty data leaves the marker as it was. Otherwise the count is parsed as
            // an int: for example "3" shows the marker and "0" hides it.
            if (this.result.getData() != null && !this.result.getData().equals("")) {
                if (Integer.parseInt(this.result.getData()) > 0) {
                    this.new_message.setVisibility(View.VISIBLE);
                } else {
                    this.new_message.setVisibility(View.GONE);
                }
            }
        } else {
            ToastUtils.showToast(this.result.getMsg());
        }
        // Requested whatever code the unread reply carried, so the profile still loads when the
        // count call returns an error code.
        this.mvpPresenter.getMyInfo(getActivity());
    }

    @Override
    public void getUnreadMsgFailed() {
        // On this failure path the profile is not requested, so the header keeps its last data
        // until the next resume.
        ToastUtils.showToast("获取信息失败");
    }

    /**
     * MineVew's logout callbacks do nothing in this fragment.
     */
    @Override
    public void loginoutAccountSuccess(String data) {
    }

    @Override
    public void loginoutAccountFailed() {
    }
}
