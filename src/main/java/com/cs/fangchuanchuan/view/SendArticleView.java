/*
 * Callback pairs for sending a new article, loading an existing article's detail and sending an
 * edited article. Each success receives the response as a String.
 */
package com.cs.fangchuanchuan.view;

/**
 * 发表文章View
 */
public interface SendArticleView {
    void sendSuccess(String data);

    void sendFailed();


    void getArticleDetailSuccess(String data);

    void getArticleDetailFailed();

    void editSendSuccess(String data);

    void editSendFailed();
}
