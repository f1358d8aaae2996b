/*
 * Callback pairs for hot searches, plus the same house list, filter and city area pairs that
 * FindHouseView declares. Each success receives the response as a String.
 */
package com.cs.fangchuanchuan.view;

/**
 * 搜索View
 */
public interface SearchVew {
    void hotSearchSuccess(String data);

    void hotSearchFailed();

    void getHouseListSuccess(String data);

    void getHouseListFailed();

    void getHouseFilterSuccess(String data);

    void getHouseFilterFailed();

    void getCityAreaSuccess(String data);

    void getCityAreaFailed();
}
