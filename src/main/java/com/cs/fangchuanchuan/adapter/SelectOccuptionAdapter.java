/*
 * Shows each ArticleLabel.DataBean's name in an item_occupation row and reports taps to the
 * listener passed to the constructor, as a position in this adapter's list.
 */
package com.cs.fangchuanchuan.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.bean.ArticleLabel;

import java.util.ArrayList;

public class SelectOccuptionAdapter extends BaseQuickAdapter<ArticleLabel.DataBean,BaseViewHolder> {
    com.cs.fangchuanchuan.inter.OnItemClickListener listener;
    public SelectOccuptionAdapter(com.cs.fangchuanchuan.inter.OnItemClickListener listener){
        super(R.layout.item_occupation,new ArrayList<>());
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleLabel.DataBean item) {
        TextView name = helper.itemView.findViewById(R.id.occuption_name);
        name.setText(item.getName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it stays right after rows move. It
                // is RecyclerView.NO_POSITION (-1) while the row is being removed, and the
                // listener receives it as is.
                listener.OnItemClick(helper.getAdapterPosition());
            }
        });


    }
}
