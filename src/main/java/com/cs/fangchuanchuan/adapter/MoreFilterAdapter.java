/*
 * Shows one row per filter group: the group title plus a LabelsView holding the titles of that
 * group's options. Each bound row's LabelsView is recorded by position in a public list, which
 * getLabelsViews hands out so other code can reach each group's label view.
 */
package com.cs.fangchuanchuan.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.bean.HouseFilterBean;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class MoreFilterAdapter extends BaseQuickAdapter<HouseFilterBean.DataBeanX.MorelistBean, BaseViewHolder> {
    public List<LabelsView>labelsViews=new ArrayList<>();

    public MoreFilterAdapter( ) {
        super(R.layout.item_house_label, new ArrayList<>());

    }

    @Override
    protected void convert(BaseViewHolder helper, HouseFilterBean.DataBeanX.MorelistBean item) {
        TextView labelTitle=helper.getView(R.id.label_title);
        LabelsView labelsView=helper.getView(R.id.house_label);
        labelTitle.setText(item.getTitle());
        List<String> stringList=new ArrayList<>();
        // Collects only each option's title, in order; an empty option list leaves the LabelsView
        // with no labels.
        for (int i=0;i<item.getData().size();i++){
            stringList.add(item.getData().get(i).getTitle());
        }
        labelsView.setLabels(stringList);
        // Rows are first bound in order, and a row bound again replaces its own entry, so index i
        // holds the LabelsView that last showed row i.
        if (helper.getLayoutPosition() < labelsViews.size()) {
            labelsViews.set(helper.getLayoutPosition(), labelsView);
        } else {
            labelsViews.add(labelsView);
        }
    }

    /**
     * Returns the live list rather than a copy, so later binds change what the caller holds.
     */
    public List<LabelsView> getLabelsViews() {
        return labelsViews;
    }
}
