/*
 * Renders VIP package rows with the package name, the price after a yuan sign, the explanation
 * text and a marker image chosen by each item's selected flag. The adapter only reads that flag,
 * so a change to it shows once the row is bound again.
 */
package com.cs.fangchuanchuan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.bean.VipSetMealBean;

import java.util.ArrayList;

public class VipSetMealAdapter extends BaseQuickAdapter<VipSetMealBean.DataBean,BaseViewHolder> {
    public VipSetMealAdapter(){super(R.layout.item_vip_set_meal,new ArrayList<>());}
    @Override
    protected void convert(BaseViewHolder helper, VipSetMealBean.DataBean item) {
        TextView name = (TextView)helper.getView(R.id.set_meal_name);
        TextView price = (TextView)helper.getView(R.id.set_meal_price);
        TextView duration = (TextView)helper.getView(R.id.set_meal_duration);
        ImageView selected = (ImageView)helper.getView(R.id.set_meal_selected);

        name.setText(item.getName());
        price.setText("￥"+item.getPrice());
        duration.setText(item.getExplain());
        // Both branches set an image because recycled holders keep the previous row's marker.
        if(item.isSelected()){
            selected.setImageResource(R.mipmap.anniu_selected);
        }else{
            selected.setImageResource(R.mipmap.anniu_default);
        }
    }
}
