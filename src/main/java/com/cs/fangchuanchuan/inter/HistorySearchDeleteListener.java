package com.cs.fangchuanchuan.inter;

/**
 * Told which search history row to delete.
 */
public interface HistorySearchDeleteListener {
    void onHistorySearchDelete(int position);
}
