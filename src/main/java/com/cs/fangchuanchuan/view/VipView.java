/*
 * Callback pairs for VIP set meals, advantages and config. Each success receives the response as a
 * String, and each failure takes no arguments.
 */
package com.cs.fangchuanchuan.view;

/**
 * vipView
 */
public interface VipView {
    void getSetMealSuccess(String data);

    void getSetMealFailed();

    void getAdvantageSuccess(String data);

    void getAdvantageFailed();

    void getConfigSuccess(String data);

    void getConfigFailed();
}
