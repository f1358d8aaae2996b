/*
 * Binds a SearchResultView to the base presenter without adding any requests of its own.
 */
package com.cs.fangchuanchuan.presenter;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.view.SearchResultView;

public class SearchResultPresenter extends BasePresenter<SearchResultView> {
    public SearchResultPresenter(SearchResultView mvpView) {
        super(mvpView);
    }
}
