/*
 * Success and failure callbacks for loading the article list, with the response passed as a
 * String.
 */
package com.cs.fangchuanchuan.view;

/**
 * 资讯View
 */
public interface NewsView {
    void getArticleListSuccess(String data);

    void getArticleListFailed();
}
