/*
 * Shows system notifications as rows of a creation time and content text.
 */
package com.cs.fangchuanchuan.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.bean.MessageNotifyBean;

import java.util.ArrayList;

public class MessageNotifyAdapter extends BaseQuickAdapter<MessageNotifyBean.DataBeanX.DataBean, BaseViewHolder> {

    public MessageNotifyAdapter() {
        super(R.layout.item_message_notify, new ArrayList<MessageNotifyBean.DataBeanX.DataBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageNotifyBean.DataBeanX.DataBean item) {
        // Views are found directly on the item view rather than through the holder's getView.
        TextView messageTime = (TextView) helper.itemView.findViewById(R.id.message_time);
        TextView messageContent = (TextView) helper.itemView.findViewById(R.id.message_content);

        // Puts a fixed system-notification label and a middle dot in front of the time, so a
        // create_time of T reads as the label, the dot, then T.
        messageTime.setText("系统通知·"+item.getCreate_time());
        messageContent.setText(item.getContent());
    }
}
