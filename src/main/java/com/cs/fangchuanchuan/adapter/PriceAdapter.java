/*
 * Lists the price ranges from the house filter data and shows the selected range with a light grey
 * background.
 */
package com.cs.fangchuanchuan.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.bean.HouseFilterBean;

import java.util.ArrayList;

public class PriceAdapter extends BaseQuickAdapter<HouseFilterBean.DataBeanX.MoneylistBean,BaseViewHolder> {

    public PriceAdapter() {
        super(R.layout.item_price_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseFilterBean.DataBeanX.MoneylistBean item) {
        TextView price=helper.getView(R.id.price);
        price.setText(item.getTitle());

        // Both branches set a colour so a recycled row never keeps the background of the item it
        // showed before.
        if (item.isSelected()){
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f5f5f5));
        }else {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
