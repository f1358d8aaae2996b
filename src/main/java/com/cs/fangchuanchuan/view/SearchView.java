/*
 * Holds only the hot search callback pair, which SearchVew also declares alongside its house list
 * pairs.
 */
package com.cs.fangchuanchuan.view;

/**
 * 搜索View
 */
public interface SearchView {
    void hotSearchSuccess(String data);

    void hotSearchFailed();
}
