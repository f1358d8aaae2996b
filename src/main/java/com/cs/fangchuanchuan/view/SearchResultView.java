/*
 * Success and failure callbacks for loading search results, with the response passed as a String.
 */
package com.cs.fangchuanchuan.view;

/**
 * 搜索结果View
 */
public interface SearchResultView {
    void getSearchResultSuccess(String data);

    void getSearchResultFailed();
}
