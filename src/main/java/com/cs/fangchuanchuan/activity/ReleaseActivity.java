/*
 * Lets a user choose between publishing a rental and a sale, gating both choices on values saved
 * in SharedPreferences. When the stored "fangchuanchuanvip_state" is not 2, a dialog appears whose
 * confirm button finishes this screen and broadcasts "click_vip". Otherwise the stored sm_state
 * and sm_status strings choose between a review toast, CerificationActivity and the publish form.
 * The "fromCommission" flag read in loadViewLayout is forwarded to whichever publish form opens.
 * This screen finishes only when that form opens or when the dialog is confirmed.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.next.easytitlebar.view.EasyTitleBar;

public class ReleaseActivity extends BaseMvpActivity {
    @BindView(R.id.contact_us_titleBar)
    EasyTitleBar contact_us_titleBar;
    ImmersionBar immersionBar;
   /**
    * Reused for every navigation, so extras set on one click stay on it; a later
    * CerificationActivity start also carries any fromCommission extra set earlier.
    */
   Intent intent = new Intent();
    /**
     * Read before setContentView; it is false when the starting intent lacks the extra.
     */
    private boolean fromCommission;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        fromCommission = getIntent().getBooleanExtra("fromCommission",false);
        setContentView(R.layout.activity_release);
        ButterKnife.bind(this);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        contact_us_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @OnClick({R.id.i_need_lease, R.id.i_need_sell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.i_need_lease:
                // Trace: with vip state 2, sm_state "1" and sm_status "2", neither the review
                // branch nor the certification branch matches, so INeedRentActivity opens and this
                // screen finishes. An sm_status of "1" only shows a toast, and "0" or "3" opens
                // CerificationActivity while this screen stays open.
                if (SharedPreferencesManager.getIntValue("fangchuanchuanvip_state") != 2) {
                    ActionSheetDialog();
                } else {
                    if(SharedPreferencesManager.getValue("fangchuanchuansm_state").equals("1")){
                        if(SharedPreferencesManager.getValue("fangchuanchuansm_status").equals("1")){
                            ToastUtils.showToast("实名认证审核中...");
                            return;
                        }else  if(SharedPreferencesManager.getValue("fangchuanchuansm_status").equals("3")||SharedPreferencesManager.getValue("fangchuanchuansm_status").equals("0")){
                            intent.setClass(ReleaseActivity.this, CerificationActivity.class);
                            startActivity(intent);
                            return;
                        }else{
                            intent.setClass(ReleaseActivity.this, INeedRentActivity.class);
                            intent.putExtra("fromCommission",fromCommission);
                            startActivity(intent);
                            finish();
                        }
                    }else{
                        intent.setClass(ReleaseActivity.this, INeedRentActivity.class);
                        intent.putExtra("fromCommission",fromCommission);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            // Same gate as the lease branch; only the final target differs, which is
            // INeedSellActivity.
            case R.id.i_need_sell:
                if (SharedPreferencesManager.getIntValue("fangchuanchuanvip_state") != 2) {
                    ActionSheetDialog();
                }else {
                    if(SharedPreferencesManager.getValue("fangchuanchuansm_state").equals("1")){
                        if(SharedPreferencesManager.getValue("fangchuanchuansm_status").equals("1")){
                            ToastUtils.showToast("实名认证审核中...");
                            return;
                        }else  if(SharedPreferencesManager.getValue("fangchuanchuansm_status").equals("3")||SharedPreferencesManager.getValue("fangchuanchuansm_status").equals("0")){
                            intent.setClass(ReleaseActivity.this, CerificationActivity.class);
                            startActivity(intent);
                            return;
                        }else{
                            intent.setClass(ReleaseActivity.this, INeedSellActivity.class);
                            intent.putExtra("fromCommission",fromCommission);
                            startActivity(intent);
                            finish();
                        }
                    }else{
                        intent.setClass(ReleaseActivity.this, INeedSellActivity.class);
                        intent.putExtra("fromCommission",fromCommission);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }

    }

    /**
     * Builds a two-button NormalDialog on mContext. The first button only dismisses it, while the
     * second dismisses it, finishes this screen and sends the "click_vip" broadcast for whatever
     * receiver handles it.
     */
    private void ActionSheetDialog() {
        NormalDialog dialog = new NormalDialog(mContext);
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
                        // finish does not stop the following lines from running, so the broadcast
                        // is still sent after the close is requested.
                        finish();
                        Intent intent = new Intent();
                        intent.setAction("click_vip");
                        sendBroadcast(intent);
                    }
                });
    }

}
