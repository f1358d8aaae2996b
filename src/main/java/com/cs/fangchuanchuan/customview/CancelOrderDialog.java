/*
 * Yes/no dialog for cancelling an order. Confirm passes the order id set through setOrderId to the
 * listener and dismisses; cancel only dismisses. The dialog does not cancel anything itself, and
 * all the work is left to the listener.
 */
package com.cs.fangchuanchuan.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cs.fangchuanchuan.R;

/***
 * 是否取消订单
 */
public class CancelOrderDialog extends Dialog implements View.OnClickListener{

    private Context context;

    @BindView(R.id.cancel_order_comfire)
    TextView cancel_order_comfire;

    @BindView(R.id.cancel_order_cancle)
    TextView cancel_order_cancle;
    /**
     * Only the listener constructor sets this, and confirm calls it with no null check.
     */
    ComfireCancelOrderListener listener;
    /**
     * Stays null unless setOrderId runs before confirm, and is passed on unchanged.
     */
    String orderId;

    /**
     * Implemented by the caller to carry out the cancellation for the given order id.
     */
    public interface ComfireCancelOrderListener{
        void comfireCancelOrder(String orderId);
    }
    public CancelOrderDialog(Context context, ComfireCancelOrderListener listener) {
        super(context);
        this.context=context;
        this.listener=listener;
    }

    public CancelOrderDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_order, null);
        setContentView(v);
        ButterKnife.bind(this);
        init();
        cancel_order_comfire.setOnClickListener(this);
        cancel_order_cancle.setOnClickListener(this);
    }

    private void init() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_order_comfire:

                // The listener runs before dismiss, so the dialog is still showing while it works.
                listener.comfireCancelOrder(orderId);
                dismiss();
                break;
            case R.id.cancel_order_cancle:
                dismiss();
                break;
        }
    }



}
