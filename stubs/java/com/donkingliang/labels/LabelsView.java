// Stand-in for LabelsView (com.donkingliang.labels): only what the app calls.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its labels as TextViews that wrap onto new lines. The select mode comes from the
 * framework attribute android:choiceMode in the layout: none (default, labels only shown),
 * singleChoice (a tap selects one label, tapping it again clears it) or multipleChoice (each tap
 * toggles a label). A selected label has white text on blue.
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {

    private static final int NONE = 0;
    private static final int SINGLE = 1;

    private final int selectType;
    private final int gap;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.choiceMode});
        selectType = a.getInt(0, NONE);
        a.recycle();
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (String label : labels) {
            TextView view = new TextView(getContext());
            view.setText(label);
            view.setTextSize(12);
            view.setPadding(gap, gap / 2, gap, gap / 2);
            if (selectType != NONE) {
                view.setOnClickListener(this);
            }
            select(view, false);
            addView(view);
        }
    }

    /**
     * The texts of the selected labels, in label order.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            if (view.isSelected()) {
                list.add((T) view.getText().toString());
            }
        }
        return list;
    }

    /**
     * The indices of the selected labels, in label order.
     */
    public List<Integer> getSelectLabels() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                list.add(i);
            }
        }
        return list;
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            select((TextView) getChildAt(i), false);
        }
    }

    @Override
    public void onClick(View v) {
        boolean selected = !v.isSelected();
        if (selectType == SINGLE) {
            clearAllSelect();
        }
        select((TextView) v, selected);
    }

    private void select(TextView view, boolean selected) {
        view.setSelected(selected);
        view.setTextColor(selected ? Color.WHITE : 0xff333333);
        view.setBackgroundColor(selected ? 0xff1695e7 : 0xfff5f5f5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int width = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(unspecified, unspecified);
            width += getChildAt(i).getMeasuredWidth() + gap;
        }
        width = resolveSize(width, widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(flow(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l, true);
    }

    /**
     * Places the labels left to right, starting a new line when one does not fit, and returns the
     * height they need.
     */
    private int flow(int width, boolean layout) {
        int right = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
        return y + lineHeight + getPaddingBottom();
    }
}
