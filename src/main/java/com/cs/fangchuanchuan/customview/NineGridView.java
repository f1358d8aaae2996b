/*
 * ViewGroup that lays out child views from a NineImageAdapter in rows of three square cells,
 * separated by a gap of 4 dp. setAdapter recycles the old children into the pool before asking the
 * adapter for new ones. onMeasure derives the cell size from the width, and onLayout places each
 * child by its index. A tap on a child reports its index to the listener.
 */
package com.cs.fangchuanchuan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cs.fangchuanchuan.adapter.NineImageAdapter;

/**
 * Up to nine images in a grid of three columns of square cells. Image views are reused across
 * setAdapter calls through a SimpleWeakObjectPool.
 */
public class NineGridView extends ViewGroup {
    /**
     * Holds up to nine detached child views between setAdapter calls.
     */
    private final SimpleWeakObjectPool<View> pool = new SimpleWeakObjectPool<>(9);
    private final int gap;
    private int cell;
    private OnImageClickListener listener;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineImageAdapter adapter) {
        for (int i = 0; i < getChildCount(); i++) {
            // Old children go to the pool before removal so the adapter can be given one back as
            // its convert view.
            pool.put(getChildAt(i));
        }
        removeAllViews();
        // A null adapter clears the grid. More than nine items are cut to nine; for example, 12
        // items show 9.
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), 9);
        for (int i = 0; i < count; i++) {
            final int position = i;
            // The pool's result is passed to the adapter, which is how a view from an earlier call
            // can be reused.
            View child = adapter.getView(i, pool.get());
            // position is captured per child, so taps report the index the child had when it was
            // added.
            child.setOnClickListener(v -> {
                if (listener != null) listener.onImageClick(position, v);
            });
            addView(child);
        }
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Three cells and two gaps fill the inner width. Example: width 300, no padding, gap 8 at
        // density 2 gives (300 - 16) / 3 = 94.
        cell = (width - getPaddingLeft() - getPaddingRight() - 2 * gap) / 3;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Rows round up: 5 children give (5 + 2) / 3 = 2 rows, and a height of 2 * 94 + 8 = 196
        // plus padding. No children give a height of 0.
        int rows = (getChildCount() + 2) / 3;
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Column is index mod 3 and row is index div 3. Child 4 sits at column 1, row 1, so
            // both left and top are 94 + 8 = 102.
            int left = getPaddingLeft() + i % 3 * (cell + gap);
            int top = getPaddingTop() + i / 3 * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }
}
