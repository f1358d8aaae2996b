/*
 * Four linked NumberPicker wheels over a nested list. Each wheel lists the children of the item
 * picked on the wheel above it. Any wheel change, and setData, run refresh, which refills all four
 * wheels from the top and records the picked path. 确定 refreshes once more, then passes the joined
 * names and the last-level item to the listener. setData must come before 确定, and every list along
 * the picked path must hold at least one entry.
 */
package com.cs.fangchuanchuan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.bean.UnitTypeBean;
import com.cs.fangchuanchuan.bean.UnitTypeBean.DataBeanXX;
import com.cs.fangchuanchuan.bean.UnitTypeBean.DataBeanXX.DataBeanX;
import com.cs.fangchuanchuan.bean.UnitTypeBean.DataBeanXX.DataBeanX.DataBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Four-level picker: four wheels, each filled from the item picked on the wheel before it, under
 * a bar with 取消 and 确定.
 */
public class PickAddressView extends LinearLayout {
    private final NumberPicker[] pickers = new NumberPicker[4];
    private List<UnitTypeBean> data;
    private PickAddressInterface listener;
    private String pickedText;
    private DataBean pickedLast;

    public PickAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is inflated into this view, so the wheel and button ids below are found among
        // its children.
        inflate(context, R.layout.view_pick_address, this);
        int[] ids = {R.id.pick_level1, R.id.pick_level2, R.id.pick_level3, R.id.pick_level4};
        for (int i = 0; i < 4; i++) {
            pickers[i] = findViewById(ids[i]);
            // no typing into the wheels
            pickers[i].setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            // Changing any wheel rebuilds every wheel, so the wheels below it are refilled from
            // the new parent.
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> refresh());
        }
        findViewById(R.id.pick_cancel).setOnClickListener(v -> {
            if (listener != null) listener.onCancelClick();
        });
        findViewById(R.id.pick_ok).setOnClickListener(v -> {
            // Refreshing first makes the reported picks match the wheels as they stand now.
            refresh();
            if (listener != null) listener.onOkClick(pickedText, Collections.singletonList(pickedLast));
        });
    }

    public void setData(List<UnitTypeBean> data) {
        this.data = data;
        refresh();
    }

    public void setOnTopClicklistener(PickAddressInterface listener) {
        this.listener = listener;
    }

    /** Refills the wheels below each pick (a wheel keeps its place where it can) and notes the picks. */
    private void refresh() {
        List<String> names = new ArrayList<>();
        for (UnitTypeBean item : data) names.add(item.getName());
        // Each level's index comes from fill, which has already clamped it to the new range. For
        // example, if a wheel stood at index 3 and the new parent has 2 entries, it moves to index
        // 1.
        UnitTypeBean room = data.get(fill(0, names));
        names.clear();
        for (DataBeanXX item : room.getData()) names.add(item.getName());
        DataBeanXX hall = room.getData().get(fill(1, names));
        names.clear();
        for (DataBeanX item : hall.getData()) names.add(item.getName());
        DataBeanX bath = hall.getData().get(fill(2, names));
        names.clear();
        for (DataBean item : bath.getData()) names.add(item.getName());
        pickedLast = bath.getData().get(fill(3, names));
        // The four names are joined with no separator.
        pickedText = room.getName() + hall.getName() + bath.getName() + pickedLast.getName();
    }

    /**
     * Sets a wheel to show names and returns its current index, which lies within 0 to
     * names.size() - 1.
     */
    private int fill(int level, List<String> names) {
        NumberPicker picker = pickers[level];
        // the old names must go before the range changes
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // An empty names list would give a max of -1, which NumberPicker rejects, so each level
        // needs at least one entry.
        picker.setMaxValue(names.size() - 1);
        picker.setDisplayedValues(names.toArray(new String[0]));
        return picker.getValue();
    }
}
