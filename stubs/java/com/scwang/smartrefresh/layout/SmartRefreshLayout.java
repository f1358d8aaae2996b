// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): only what the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one child. A downward drag while the child cannot scroll up refreshes; an upward drag
 * while it cannot scroll down loads more. Each drag fires at most once, and none fires while a
 * refresh or load-more waits for its finish call. No indicator is drawn.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private float downY;
    private boolean fired;
    private boolean refreshing;
    private boolean loading;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void autoRefresh() {
        if (onRefreshListener != null) {
            refreshing = true;
            onRefreshListener.onRefresh(this);
        }
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    /**
     * Follows a drag and fires the matching listener once; returns whether this drag has fired.
     */
    private boolean track(MotionEvent event) {
        View child = getChildAt(0);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            fired = false;
        } else if (!fired && !refreshing && !loading && event.getActionMasked() == MotionEvent.ACTION_MOVE && child != null) {
            float dy = event.getY() - downY;
            if (dy > touchSlop && !child.canScrollVertically(-1) && onRefreshListener != null) {
                fired = refreshing = true;
                onRefreshListener.onRefresh(this);
            } else if (dy < -touchSlop && !child.canScrollVertically(1) && onLoadMoreListener != null) {
                fired = loading = true;
                onLoadMoreListener.onLoadMore(this);
            }
        }
        return fired;
    }
}
