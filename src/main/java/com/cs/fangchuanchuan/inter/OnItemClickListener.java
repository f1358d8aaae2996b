package com.cs.fangchuanchuan.inter;

/**
 * Told which row was tapped.
 */
public interface OnItemClickListener {
    void OnItemClick(int position);
}
