/*
 * Relative layout that measures itself as a square whose side comes from the width it is offered.
 */
package com.cs.fangchuanchuan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set a square layout.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        // getDefaultSize with 0 takes the spec's size for exact or at-most specs and 0 for
        // unspecified ones.
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredHeight();
        //高度和宽度一样
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY);
        // Both dimensions get an exact spec of the measured width, so a 400 pixel width makes a
        // 400 by 400 box whatever height is offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
