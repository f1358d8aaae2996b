// Stand-in for EasyTitleBar (com.next.easytitlebar): only what the app calls.
package com.next.easytitlebar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar in one row: a back area showing "<" on the left, the title in the middle (the
 * layout's android:title, or setTitle) and the views added with addRightView on the right.
 */
public class EasyTitleBar extends LinearLayout {

    private final LinearLayout leftLayout;
    private final LinearLayout rightLayout;
    private final TextView titleView;

    public EasyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(pad * 4);
        leftLayout = new LinearLayout(context);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setPadding(pad, 0, pad, 0);
        TextView back = new TextView(context);
        back.setText("<");
        back.setTextSize(20);
        back.setTextColor(0xff333333);
        leftLayout.addView(back);
        addView(leftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        titleView.setTextColor(0xff333333);
        titleView.setText(attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "title"));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(0, 0, pad, 0);
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public LinearLayout getLeftLayout() {
        return leftLayout;
    }

    /**
     * The index-th view added with addRightView.
     */
    public View getRightLayout(int index) {
        return rightLayout.getChildAt(index);
    }

    public void addRightView(View view) {
        rightLayout.addView(view);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
