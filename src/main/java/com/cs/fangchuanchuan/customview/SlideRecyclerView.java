package com.cs.fangchuanchuan.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * RecyclerView whose rows slide left to reveal a delete view. A row's root holds the content as
 * its first child and the delete view (fixed width) as its last child, laid out to the right of
 * the content, outside the row.
 */
public class SlideRecyclerView extends RecyclerView {
    private final int touchSlop;
    private View row;
    private int maxScroll;
    private float downX, downY, lastX;
    private boolean sliding;

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            View touched = findChildViewUnder(x, e.getY());
            // one row open at a time
            if (row != null && row != touched) {
                row.scrollTo(0, 0);
            }
            row = touched;
            maxScroll = row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1
                    ? ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1).getWidth() : 0;
            downX = lastX = x;
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && row != null && maxScroll > 0) {
            float dx = Math.abs(x - downX);
            if (dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
                sliding = true;
                lastX = x;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding) {
            return super.onTouchEvent(e);
        }
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            int scroll = (int) (row.getScrollX() + lastX - e.getX());
            row.scrollTo(Math.max(0, Math.min(maxScroll, scroll)), 0);
            lastX = e.getX();
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            // snap open or shut
            row.scrollTo(row.getScrollX() > maxScroll / 2 ? maxScroll : 0, 0);
            sliding = false;
        }
        return true;
    }

    /** A row leaving the list (deleted or recycled) comes back shut. */
    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        child.scrollTo(0, 0);
    }
}
