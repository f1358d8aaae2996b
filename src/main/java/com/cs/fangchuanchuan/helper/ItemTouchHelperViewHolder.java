package com.cs.fangchuanchuan.helper;

/**
 * A view holder told when a drag picks it up and when it is dropped.
 */
public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
