/*
 * Callback pairs for loading an article, loading its comment list, posting a comment and other
 * article operations, each with a String-payload success and a no-argument failure.
 */
package com.cs.fangchuanchuan.view;

public interface ArticleDetailView {
    /**
     * The only success callback here that also receives an int type alongside the response data.
     */
    void articleOperatingSuccess(String data,int type);
    void articleOperatingFailed();

    void getArticleDetailSuccess(String data);
    void getArticleDetailFailed();

    void getCommentListSuccess(String data);
    void getCommentListFailed();

    void commentArticleSuccess(String data);
    void commentArticleFailed();
}
