package com.cs.fangchuanchuan.util;

import android.content.Context;

import com.cs.fangchuanchuan.bean.UnitTypeBean;
import com.cs.fangchuanchuan.bean.UnitTypeBean.DataBeanXX;
import com.cs.fangchuanchuan.bean.UnitTypeBean.DataBeanXX.DataBeanX;
import com.cs.fangchuanchuan.bean.UnitTypeBean.DataBeanXX.DataBeanX.DataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of the four-level unit-type picker: 1-9 室, then 0-9 厅, 0-9 卫 and 0-9 阳台.
 */
public class DataHelper {

    public static List<UnitTypeBean> getUnitType(Context context) {
        // Every item of a level shares one list of the next level; the picker only reads them.
        List<DataBean> balconies = new ArrayList<>();
        List<DataBeanX> baths = new ArrayList<>();
        List<DataBeanXX> halls = new ArrayList<>();
        List<UnitTypeBean> rooms = new ArrayList<>();
        for (int i = 0; i <= 9; i++) {
            DataBean balcony = new DataBean();
            balcony.setName(i + "阳台");
            balconies.add(balcony);
            DataBeanX bath = new DataBeanX();
            bath.setName(i + "卫");
            bath.setData(balconies);
            baths.add(bath);
            DataBeanXX hall = new DataBeanXX();
            hall.setName(i + "厅");
            hall.setData(baths);
            halls.add(hall);
            if (i > 0) {
                UnitTypeBean room = new UnitTypeBean();
                room.setName(i + "室");
                room.setData(halls);
                rooms.add(room);
            }
        }
        return rooms;
    }
}
