/*
 * Builds a focusable popup from the pop_index layout with three clickable rows and reports taps to
 * an OnSelectListener as positions 0, 1 and 2. The constructor stores the listener and inflates
 * everything at once, so the popup is ready to show as soon as it exists. Callers decide where to
 * show it.
 */
package com.cs.fangchuanchuan.customview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cs.fangchuanchuan.R;

public class SendPopupWindow extends PopupWindow implements View.OnClickListener{
    /**
     * Public so callers can reach the third row directly.
     */
    public LinearLayout pop_ll03;
    public interface OnSelectListener {
        /**
         * position is 0 for pop_ll01, 1 for pop_ll02 and 2 for pop_ll03; v is the tapped row.
         */
        void onSelect(View v, int position);
    }
    private OnSelectListener onSelectListener;
    private View contentView;
    private Context context;

    public SendPopupWindow(FragmentActivity context, OnSelectListener onSelectListener) {
        super(context);
        this.context = context;
        this.onSelectListener = onSelectListener;
        foundPopup();
    }

    private void foundPopup() {
        contentView = View.inflate(context, R.layout.pop_index, null);
        LinearLayout pop_ll01 = contentView.findViewById(R.id.pop_ll01);
        LinearLayout pop_ll02 = contentView.findViewById(R.id.pop_ll02);
        pop_ll03 = contentView.findViewById(R.id.pop_ll03);
        pop_ll01.setOnClickListener(this);
        pop_ll02.setOnClickListener(this);
        pop_ll03.setOnClickListener(this);
        setContentView(contentView);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a tap outside or the back key dismiss it; the
        // non-null background is what lets outside taps dismiss it on older platform versions.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());

    }



    /**
     * The popup does not dismiss itself on selection; the listener decides what happens next.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_ll01:
                onSelectListener.onSelect(v,0);
                break;
            case R.id.pop_ll02:
                onSelectListener.onSelect(v,1);
                break;
            case R.id.pop_ll03:
                onSelectListener.onSelect(v,2);
                break;
        }

    }
}
