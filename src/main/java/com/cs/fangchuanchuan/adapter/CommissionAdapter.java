/*
 * Binds commission records into rows showing a time, a name and a partly hidden phone number. The
 * row can place a call to that number after the user confirms in a two-button dialog. Only the
 * displayed text is masked: the call button passes the full number to callPhone.
 */
package com.cs.fangchuanchuan.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.bean.ComissionListBean;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

/**
 * function: 佣金
 */
public class CommissionAdapter extends BaseQuickAdapter<ComissionListBean.DataBean, BaseViewHolder> {

    public CommissionAdapter() {
        super(R.layout.item_commission, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ComissionListBean.DataBean item) {
        RoundedImageView commission_head = baseViewHolder.getView(R.id.commission_head);
        TextView commission_time = baseViewHolder.getView(R.id.commission_time);
        TextView commission_title = baseViewHolder.getView(R.id.commission_title);
        TextView commission_phone = baseViewHolder.getView(R.id.commission_phone);
        ImageView call_phone = baseViewHolder.getView(R.id.call_phone);
        commission_time.setText(item.getHouse_time());
        commission_title.setText(item.getName());
        // mask the middle digits of the phone number
        if (item.getPhonenox() != null && item.getPhonenox().length() >= 7) {
            // Keeps the first three characters and everything from index 7 on, so 12345678901
            // becomes 123****8901. A number of exactly seven characters keeps only its first three
            // plus the stars, and a null or shorter value shows just the label.
            String phone = item.getPhonenox().substring(0, 3) + "****" + item.getPhonenox().substring(7, item.getPhonenox().length());
            commission_phone.setText("联系电话：" + phone);
        } else {
            commission_phone.setText("联系电话：");
        }
        call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone(item.getPhonenox());
            }
        });
    }

    /**
     * Shows the confirm dialog. The left button only closes it; the right one closes it and dials
     * at once with ACTION_CALL, which Android allows only when the CALL_PHONE permission has been
     * granted.
     */
    public void callPhone(final String mobile) {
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
                        Intent dialIntent = new Intent(Intent.ACTION_CALL);
                        dialIntent.setData(Uri.parse("tel:" + mobile));
                        mContext.startActivity(dialIntent);
                    }
                });
    }
}
