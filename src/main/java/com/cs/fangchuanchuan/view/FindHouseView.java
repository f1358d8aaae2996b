/*
 * Callback pairs for the house list, its filter options and city areas, each with a String-payload
 * success and a no-argument failure.
 */
package com.cs.fangchuanchuan.view;

public interface FindHouseView {
    void getHouseListSuccess(String data);

    void getHouseListFailed();

    void getHouseFilterSuccess(String data);

    void getHouseFilterFailed();

    void getCityAreaSuccess(String data);

    void getCityAreaFailed();
}
