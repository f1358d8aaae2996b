/*
 * Binds message titles and bodies into rows of a shared base recycler adapter and offers a per-row
 * delete callback. Each bind stores the row position in the delete view's tag. The click handler
 * is attached only once per view and reads that tag when tapped, so a recycled view reports the
 * row it currently shows. updateData hands new items to the base adapter's update, and countdown
 * runs a text timer that ticks every second on a given TextView.
 */
package com.cs.fangchuanchuan.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.bean.MessageListBean;

import java.util.List;

public class MessageAdapter extends BaseRecyclerViewAdapter<MessageListBean.DataBean>{
    /**
     * Holds the same references that were passed to the super constructor.
     */
    List<MessageListBean.DataBean> data;
    Context context;
    public MessageAdapter(Context context, List<MessageListBean.DataBean> data) {
        super(context, data,R.layout.item_message);
        this.data = data;
        this.context = context;
    }



    @Override
    protected void onBindData(final RecyclerViewHolder holder, final MessageListBean.DataBean dataBean, int position) {
        View tvDelete = holder.getView(R.id.tv_delete);
        RelativeLayout messageView = (RelativeLayout) holder.getView(R.id.message_view);
        TextView messageContent = (TextView) holder.getView(R.id.message_content);
        // the position is read back from the tag when delete is clicked
        tvDelete.setTag(position);
        // A recycled view keeps its listener, so one is attached only the first time a view is
        // bound.
        if (!tvDelete.hasOnClickListeners()) {
            tvDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Until setOnDeleteClickListener has run, delete taps are ignored.
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, (Integer)v.getTag());
                    }
                }
            });
        }
        TextView messageTitle = (TextView) holder.getView(R.id.message_title);

        messageTitle.setText(dataBean.getTitle());
        messageContent.setText(dataBean.getMessage());

        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    public void updateData(List<MessageListBean.DataBean> list, boolean refresh) {
        // refresh is passed straight through to the base class's update.
        update(list, refresh);
    }

    public interface OnDeleteClickLister {
        /**
         * position is the row position, taken from the tag.
         */
        public void onDeleteClick(View v, int position);
    }

    private OnDeleteClickLister mDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }



    /**
     * millisInFuture is the remaining time in milliseconds. Zero or less shows the closed text;
     * otherwise the text updates every second.
     */
    public void countdown(final TextView countdownTv, long millisInFuture) {
        if (millisInFuture <= 0) {
            countdownTv.setText("订单已关闭");
        } else {
            // Ticks every 1000 ms, and each tick rebuilds the whole text from scratch.
            CountDownTimer timer = new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Whole days are removed first, so hour ranges from 0 to 23. For example,
                    // 90,061,000 ms is one day plus 3,661,000 ms, which gives hour 1.
                    long hour = (millisUntilFinished - millisUntilFinished / (24 * 60 * 60 * 1000) * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);  //单位时
                    // Removes the days and the hours: the 3,661,000 ms remainder minus 3,600,000
                    // leaves 61,000, so minute is 1.
                    long minute = (millisUntilFinished - (millisUntilFinished / (24 * 60 * 60 * 1000) * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) / (60 * 1000); //单位分
                    // Takes what remains after the minutes: 61,000 minus 60,000 is 1,000, so
                    // second is 1.
                    long second = ((millisUntilFinished - (millisUntilFinished / (24 * 60 * 60 * 1000) * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) - minute * (60 * 1000)) / 1000;  //单位秒

                    // Each part is padded to two digits and appended to the text built so far, so
                    // the hour, minute, second order matters. The example yields "01:01:01".
                    if (hour<10){
                        countdownTv.setText("您购买的商品还有0"+hour+":");
                    }else {
                        countdownTv.setText("您购买的商品还有"+hour+":");
                    }

                    if (minute<10){
                        countdownTv.setText(countdownTv.getText().toString()+"0"+minute+":");
                    }else {
                        countdownTv.setText(countdownTv.getText().toString()+minute+":");
                    }

                    if (second<10){
                        countdownTv.setText(countdownTv.getText().toString()+"0"+second);
                    }else {
                        countdownTv.setText(countdownTv.getText().toString()+second);
                    }


                    // The closing phrase is appended last, after the time.
                    countdownTv.setText(countdownTv.getText().toString()+"关闭，请尽快支付此订单");

                }

                @Override
                public void onFinish() {

                }
            };
            timer.start();
        }

    }
}
