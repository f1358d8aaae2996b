/*
 * Defines three int codes for a location lookup state: in progress, failed, and city obtained.
 */
package com.cs.fangchuanchuan.bean;

public class LocateState {

    /**
     * 正在定位
     */
    public static final int LOCATING = 111;

    /**
     * 定位失败
     */
    public static final int FAILED = 666;

    /**
     * 获取城市成功
     */
    public static final int SUCCESS = 888;

}
