/*
 * Binds each of the user's own listings into a row showing its image, title, area with
 * orientation, price and labels, and wires the row's delete button to a confirmation dialog. Only
 * a confirmed deletion reaches the presenter passed in at construction, together with the stored
 * login token and the listing id. The adapter starts with an empty list that callers fill through
 * the base adapter.
 */
package com.cs.fangchuanchuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.bean.MyReleaseBean;
import com.cs.fangchuanchuan.presenter.MyRealeasePresenter;
import com.cs.fangchuanchuan.util.ImageLoader;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.donkingliang.labels.LabelsView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;

public class MineReleaseAdapter extends BaseQuickAdapter<MyReleaseBean.DataBean, BaseViewHolder> {
    /**
     * Used unchecked when a deletion is confirmed, so it must be non-null by then.
     */
    MyRealeasePresenter presenter;
    public MineReleaseAdapter(MyRealeasePresenter presenter) {
        super(R.layout.item_my_release, new ArrayList<>());
        this.presenter=presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReleaseBean.DataBean item) {
        ImageView houseImg   = helper.getView(R.id.house_img);
        TextView  houseName  = helper.getView(R.id.house_name);
        TextView  houseDesc  = helper.getView(R.id.house_desc);
        TextView  housePrice = helper.getView(R.id.house_price);
        TextView  delete=helper.getView(R.id.delete);
        LabelsView labelsView=helper.getView(R.id.house_label);
        ImageLoader.bgWith(mContext,item.getMainimage(),houseImg);
        houseName.setText(item.getTitle());
        // Area and orientation share one line: for example area 90 and orientation X give "90㎡/X".
        houseDesc.setText(item.getArea()+"㎡/"+item.getOrientation());
        housePrice.setText(item.getPrice());
        labelsView.setLabels(item.getLabel());
        //删除发布
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The numeric id is turned into a string here because the presenter call takes the
                // id as a string.
                ActionSheetDialog(String.valueOf(item.getId()));
            }
        });
    }
    /**
     * Builds a two-button dialog asking whether to delete this listing. The left button only
     * closes it; the right one closes it and then asks the presenter to delete the listing with
     * the given id.
     */
    private void ActionSheetDialog(final  String id  ) {

        final NormalDialog dialog = new NormalDialog(mContext);

        dialog.content("确定要删除此发布？")//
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
                        // The token is read at confirm time, not at bind time, so it is the one
                        // stored when the user confirms.
                        presenter.deleteMyRelease(mContext, SharedPreferencesManager.getToken(),id);
                    }
                });
    }
}
