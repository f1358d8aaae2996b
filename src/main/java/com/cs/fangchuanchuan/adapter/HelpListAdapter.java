/*
 * Lists help questions numbered from 1. A tap opens the shared web view screen with a fixed
 * heading as its title and the question's answer as its content.
 */
package com.cs.fangchuanchuan.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.activity.CommonWebViewActivity;
import com.cs.fangchuanchuan.bean.HelpBean;

import java.util.ArrayList;

public class HelpListAdapter extends BaseQuickAdapter<HelpBean.DataBean.ListBean, BaseViewHolder> {

    public HelpListAdapter() {
        super(R.layout.item_help_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HelpBean.DataBean.ListBean item) {
        TextView help_list_name = baseViewHolder.itemView.findViewById(R.id.help_list_name);
        // The int addition happens before the string joining, so position 0 with the question "X"
        // gives "1.X".
        help_list_name.setText(baseViewHolder.getAdapterPosition() + 1 + "." + item.getQuestion());
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, CommonWebViewActivity.class);
                intent.putExtra("content", item.getAnswer());
                intent.putExtra("title", "问题详情");
                intent.putExtra("isText", true);
                mContext.startActivity(intent);
            }
        });
    }
}
