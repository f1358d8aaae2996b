/*
 * Shows house detail entries as key/value rows. The key text comes from each item's title and the
 * value text from its intro.
 */
package com.cs.fangchuanchuan.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.bean.HouseDetailBean;

import java.util.ArrayList;

public class HouseDetailInfoAdapter extends BaseQuickAdapter<HouseDetailBean.DataBean.DoDetailsBean, BaseViewHolder> {

    public HouseDetailInfoAdapter() {
        // Starts with an empty list, so rows appear only after data is supplied to the base
        // adapter.
        super(R.layout.item_house_detail_info, new ArrayList<HouseDetailBean.DataBean.DoDetailsBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseDetailBean.DataBean.DoDetailsBean item) {
        TextView key = helper.getView(R.id.detail_info_key);
        TextView value = helper.getView(R.id.detail_info_value);

        key.setText(item.getTitle());
        value.setText(item.getIntro());
    }
}
