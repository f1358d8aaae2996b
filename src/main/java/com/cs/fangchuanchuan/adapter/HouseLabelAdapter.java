/*
 * A quick adapter over Integer items that inflates item_house_label rows. Its bind step looks up
 * each row's title view and label view.
 */
package com.cs.fangchuanchuan.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;

public class HouseLabelAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public HouseLabelAdapter() {
        super(R.layout.item_house_label, new ArrayList<Integer>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final Integer item) {
        TextView titleTv = helper.getView(R.id.label_title);
        final LabelsView labelsView = helper.getView(R.id.house_label);

    }
}
