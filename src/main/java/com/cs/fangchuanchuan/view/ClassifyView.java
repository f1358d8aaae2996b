/*
 * Failure and success callbacks for loading classifications; the success one receives the response
 * as a String.
 */
package com.cs.fangchuanchuan.view;

public interface ClassifyView {

    void getClassifyFailed();

    void getClassifySuccess(String data);
}
