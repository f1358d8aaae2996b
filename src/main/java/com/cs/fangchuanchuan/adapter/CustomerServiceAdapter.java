/*
 * Shows customer-service images loaded from the string items, each in a row labelled with a
 * one-based count. Each image is sized as a square whose side comes from the screen width.
 */
package com.cs.fangchuanchuan.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.util.ImageLoader;

import java.util.ArrayList;

/**
 * 微信客服
 */
public class CustomerServiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CustomerServiceAdapter() {
        super(R.layout.item_customer_service, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        ImageView serviceImg = baseViewHolder.itemView.findViewById(R.id.customer_service_img);
        TextView customer_service_name = baseViewHolder.itemView.findViewById(R.id.customer_service_name);
        // The image view's context must be an Activity for this cast to succeed.
        int width = ((Activity) serviceImg.getContext()).getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = serviceImg.getLayoutParams();
        // Integer division runs first: a screen 1080 pixels wide gives 1080 / 10 * 3 = 324 pixels.
        // The same value is used for both sides so the image stays square.
        layoutParams.width = width / 10 * 3;
        layoutParams.height = width / 10 * 3;
        serviceImg.setLayoutParams(layoutParams);
        ImageLoader.defaultWith(mContext, item, serviceImg);
        customer_service_name.setText("微信客服" + (baseViewHolder.getAdapterPosition() + 1));
    }
}
