/*
 * Shows city areas as a list whose row background marks the selected one. The selected flag lives
 * on each CityArea.DataBean, so the adapter holds no selection state, and whoever changes the flag
 * must refresh the list for it to show.
 */
package com.cs.fangchuanchuan.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.bean.CityArea;

import java.util.ArrayList;

public class CityAreaAdapter extends BaseQuickAdapter<CityArea.DataBean, BaseViewHolder> {

    public CityAreaAdapter() {
        super(R.layout.item_city_area, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CityArea.DataBean dataBean) {
        TextView area_title = baseViewHolder.getView(R.id.area_title);
        area_title.setText(dataBean.getName());
        // Both colours are set because rows are recycled. Otherwise an unselected row could keep
        // the grey background of a row that was selected earlier.
        if (dataBean.isSelected()) {
            baseViewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f5f5f5));
        } else {
            baseViewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
