/*
 * Lists sort options by name and draws only the first row in bold.
 */
package com.cs.fangchuanchuan.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.bean.SortBean;

import java.util.ArrayList;

public class HouseSortAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {

    public HouseSortAdapter() {
        super(R.layout.item_house_sort, new ArrayList<SortBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {
        TextView titleView = helper.getView(R.id.sort_title);
        titleView.setText(item.getName());

        // Both branches set the typeface because rows are recycled. Without the else, a reused
        // first-row view would stay bold at another position.
        if (helper.getAdapterPosition() == 0) {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
