/*
 * Read-only reply holding a code and the list of VIP plans. Each plan has an id, a name, a price,
 * and an explain text as the server sent them; the price is kept as a String. Only selected can be
 * changed, through setSelected.
 */
package com.cs.fangchuanchuan.bean;

import java.util.List;

/** Reply of the VIP plans. */
public class VipSetMealBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** A plan; selected is client-side state. */
    public static class DataBean {
        private int id;
        private String name;
        private String price;
        private String explain;
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getExplain() {
            return explain;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
