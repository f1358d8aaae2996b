/*
 * A plain LinearLayout with only the XML-inflation constructor, so it is created from a layout
 * file.
 */
package com.cs.fangchuanchuan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root layout of a search-history row.
 */
public class CheckableLayout extends LinearLayout {

    public CheckableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
