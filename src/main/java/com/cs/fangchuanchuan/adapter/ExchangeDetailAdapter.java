/*
 * Binds exchange records into rows of update time, package title, status text and the amount
 * received, with no click handling.
 */
package com.cs.fangchuanchuan.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.bean.ExchangeListBean;

import java.util.ArrayList;

/**
 * function:兑换明细
 */
public class ExchangeDetailAdapter extends BaseQuickAdapter<ExchangeListBean.DataBean, BaseViewHolder> {

    public ExchangeDetailAdapter() {
        super(R.layout.item_exchange_detail, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExchangeListBean.DataBean dataBean) {
        TextView exchange_time = baseViewHolder.getView(R.id.exchange_time);
        TextView exchange_setmeal = baseViewHolder.getView(R.id.exchange_setmeal);
        TextView exchange_status = baseViewHolder.getView(R.id.exchange_status);
        TextView exchange_price = baseViewHolder.getView(R.id.exchange_price);

        exchange_time.setText(dataBean.getDo_updatetime());
        exchange_setmeal.setText(dataBean.getVip_title());
        exchange_status.setText(dataBean.getDo_status());
        // The amount is shown as returned with the yuan unit appended; no rounding or number
        // formatting is applied here.
        exchange_price.setText(dataBean.getUsergetmoney() + "元");
    }
}
