package com.cs.fangchuanchuan.helper;

/**
 * An adapter whose items can be moved and dismissed through SimpleItemTouchHelperCallback.
 */
public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
