/*
 * Binds recommended houses into rows with image, title, area and orientation, price and labels.
 * Tapping a row opens one of two detail screens, chosen by the house type. Tapping the phone icon
 * checks the stored membership state: a member gets the presenter's virtual-number request for
 * that house, anyone else gets a dialog whose confirm button sends two app-wide broadcasts. The
 * presenter comes in through the constructor and is used only for the phone request.
 */
package com.cs.fangchuanchuan.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.activity.HouseDetailActivity;
import com.cs.fangchuanchuan.activity.RentHouseDetailActivity;
import com.cs.fangchuanchuan.bean.MustSeeHouseBean;
import com.cs.fangchuanchuan.presenter.MustSeeHousePresenter;
import com.cs.fangchuanchuan.util.ImageLoader;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.donkingliang.labels.LabelsView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;

public class MustSeeHouseAdapter extends BaseQuickAdapter<MustSeeHouseBean.DataBean.HouseBean, BaseViewHolder> {
    MustSeeHousePresenter presenter;

    public MustSeeHouseAdapter(MustSeeHousePresenter presenter) {
        super(R.layout.item_must_house_list, new ArrayList<>());
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, MustSeeHouseBean.DataBean.HouseBean item) {
        ImageView houseImg   = helper.getView(R.id.house_img);
        TextView  houseName  = helper.getView(R.id.house_name);
        TextView  houseDesc  = helper.getView(R.id.house_desc);
        TextView  houseType  = helper.getView(R.id.house_type);
        TextView  housePrice = helper.getView(R.id.house_price);
        LabelsView  labelsView = helper.getView(R.id.house_label);
        ImageView callPhone   =helper.getView(R.id.call_phone);
        ImageLoader.bgWith(mContext, item.getMainimage(), houseImg);
        houseName.setText(item.getTitle());
        // Same format as the listings adapter: area 90 with orientation X shows "90㎡/X"; the
        // orientation is also shown again on its own below.
        houseDesc.setText(item.getArea() + "㎡/" + item.getOrientation());
        houseType.setText(item.getOrientation());
        housePrice.setText(item.getPrice());
        labelsView.setLabels(item.getLabel());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // Types "1" and "2" open HouseDetailActivity; every other type, including any new
                // one, falls through to RentHouseDetailActivity.
                if (item.getType().equals("1")||item.getType().equals("2")){
                    intent.setClass(mContext, HouseDetailActivity.class);
                }else {
                    intent.setClass(mContext, RentHouseDetailActivity.class);
                }
                // Both detail screens receive the id as a string extra under the key "id".
                intent.putExtra("id",String.valueOf(item.getId()));
                mContext.startActivity(intent);
            }
        });
        callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a stored state of exactly 2 counts as a member; any other value, including
                // whatever getIntValue gives for a missing key, shows the membership prompt
                // instead.
                if (SharedPreferencesManager.getIntValue("fangchuanchuanvip_state")!=2){
                    ActionSheetDialog();
                }else {
                    presenter.getVirtualMobile(mContext,String.valueOf(item.getId()));
                }
            }
        });
    }
    /**
     * Two-button prompt telling the user that becoming a member lets them contact the landlord
     * directly; the left button just closes it.
     */
    private void ActionSheetDialog() {

        final NormalDialog dialog = new NormalDialog(mContext);

        dialog.content("成为会员可直联房东哦~")//
                .style(NormalDialog.STYLE_TWO)//
                .titleTextSize(20)//
                .btnText("取消", "确定");

        dialog.show();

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
                        //finish当前activity
                        Intent intent1=new Intent();
                        // Both intents carry only an action name, so any receiver registered for
                        // that action gets them; the finish broadcast goes out before the
                        // membership one.
                        intent1.setAction("finishActivity");
                        mContext.sendBroadcast(intent1);
                        //跳转到会员界面
                        Intent intent=new Intent();
                        intent.setAction("click_vip");
                        mContext.sendBroadcast(intent);
                    }
                });
    }
}
