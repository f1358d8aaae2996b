/*
 * Binds house search results into the same row layout the home recommendation list uses, filling
 * in the image, title, area and orientation, price and labels. The price and the target detail
 * screen both depend on the item's type string, and the id goes to the chosen screen as a string
 * extra. A private dialog helper asks the user to become a member and, on confirm, broadcasts two
 * actions.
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
import com.cs.fangchuanchuan.bean.HouseListBean;
import com.cs.fangchuanchuan.util.ImageLoader;
import com.donkingliang.labels.LabelsView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;

public class HouseListAdapter extends BaseQuickAdapter<HouseListBean.DataBean, BaseViewHolder> {

    public HouseListAdapter() {
        super(R.layout.item_homepage_list, new ArrayList<HouseListBean.DataBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final HouseListBean.DataBean item) {
        ImageView houseImg = helper.getView(R.id.house_img);
        TextView houseName = helper.getView(R.id.house_name);
        TextView houseDesc = helper.getView(R.id.house_desc);
        TextView houseType = helper.getView(R.id.house_type);
        TextView housePrice = helper.getView(R.id.house_price);
        LabelsView labelsView = helper.getView(R.id.house_label);

        // The picture comes from this bean's do_mainimage field.
        ImageLoader.bgWith(mContext, item.getDo_mainimage(),houseImg);
        houseName.setText(item.getTitle());
        houseDesc.setText(item.getArea()+"㎡/"+item.getOrientation());
        houseType.setText(item.getOrientation());
        // getType() must be non-null. "2" selects the total price, and any other value selects the
        // plain price.
        if (item.getType().equals("2")) {
            housePrice.setText(item.getAllprice());
        }else {
            housePrice.setText(item.getPrice());
        }

        labelsView.setLabels(item.getLabel());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Only "1" and "2" open HouseDetailActivity, and every other type opens
                // RentHouseDetailActivity.
                if (item.getType().equals("1") || item.getType().equals("2")) {
                    intent.setClass(mContext, HouseDetailActivity.class);
                }else {
                    intent.setClass(mContext, RentHouseDetailActivity.class);
                }
                // String.valueOf turns the id into text, so 42 becomes "42".
                intent.putExtra("id", String.valueOf(item.getId()));
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Cancel just closes the dialog. Confirm closes it, then sends the "finishActivity" and
     * "click_vip" broadcasts in that order.
     */
    private void ActionSheetDialog() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("成为会员可查看详情哦~")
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
                        Intent intent = new Intent();
                        intent.setAction("finishActivity");
                        mContext.sendBroadcast(intent);
                        Intent vipIntent = new Intent();
                        vipIntent.setAction("click_vip");
                        mContext.sendBroadcast(vipIntent);
                    }
                });
    }
}
