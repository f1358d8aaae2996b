/*
 * Lists customer-service phone numbers, labelling each row with its one-based position. Tapping
 * the number text dials it directly.
 */
package com.cs.fangchuanchuan.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;

import java.util.ArrayList;

public class ConsumerHotlineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ConsumerHotlineAdapter() {
        super(R.layout.item_consumer_hotline, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String item) {
        TextView consumer_hotline = baseViewHolder.itemView.findViewById(R.id.consumer_hotline);
        TextView consumer_name = baseViewHolder.itemView.findViewById(R.id.consumer_name);
        // Adapter position 0 shows as 1, so the labels count from 1 down the list.
        consumer_name.setText("在线客服" + (baseViewHolder.getAdapterPosition() + 1));
        consumer_hotline.setText(item);
        consumer_hotline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_CALL starts the call without stopping in the dialer, which Android
                // permits only after the CALL_PHONE permission is granted.
                Intent dialIntent = new Intent(Intent.ACTION_CALL);
                dialIntent.setData(Uri.parse("tel:" + item));
                mContext.startActivity(dialIntent);
            }
        });
    }
}
