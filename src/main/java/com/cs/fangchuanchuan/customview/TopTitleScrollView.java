/*
 * ScrollView that passes its new vertical offset to one listener after each scroll change.
 */
package com.cs.fangchuanchuan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position, so a screen can fade its title bar in.
 */
public class TopTitleScrollView extends ScrollView {
    private OnScrollListener listener;

    public TopTitleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setScrolListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Only t, the new top offset, is passed on; horizontal and old offsets are dropped.
            listener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
