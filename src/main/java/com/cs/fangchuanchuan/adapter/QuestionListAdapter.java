/*
 * Binds help-question groups: each row shows the group name and a nested vertical list of that
 * group's entries.
 */
package com.cs.fangchuanchuan.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.bean.HelpBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.util.CommonUtil;

import java.util.ArrayList;

public class QuestionListAdapter extends BaseQuickAdapter<HelpBean.DataBean, BaseViewHolder> {

    public QuestionListAdapter() {
        super(R.layout.item_question_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBean.DataBean item) {
        TextView     name  = helper.itemView.findViewById(R.id.question_name);
        RecyclerView list  = helper.getView(R.id.question_list);

        name.setText(item.getName());
        // A new inner adapter and layout manager are created on every bind, so a recycled row
        // never shows the previous group's entries; the entries then go to CommonUtil.setListData
        // with fixed arguments.
        HelpListAdapter adapter=new HelpListAdapter();
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        CommonUtil.setListData(adapter,true,item.getList(),0,20,Code.NO_DATA);
    }
}
