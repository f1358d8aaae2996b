/*
 * Holds the filter-options reply: an int code, a message and one DataBeanX with three lists:
 * unit-type titles, price presets and grouped extra filters. Price presets carry a selected flag
 * with a setter, so a picker can mark choices on the objects it got back; every other field has
 * only a getter.
 */
package com.cs.fangchuanchuan.bean;

import java.util.List;

/** Reply of the filter options (unit types, price presets, more filters). */
public class HouseFilterBean {
    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<HousetypeBean> housetype;
        private List<MoneylistBean> moneylist;
        private List<MorelistBean> morelist;

        public List<HousetypeBean> getHousetype() {
            return housetype;
        }

        public List<MoneylistBean> getMoneylist() {
            return moneylist;
        }

        public List<MorelistBean> getMorelist() {
            return morelist;
        }

        public static class HousetypeBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        /** A price preset from mix (minimum) to max; selected is client-side state. */
        public static class MoneylistBean {
            private String title;
            /**
             * The numeric range lives in mix and max, and title is an independent string, so
             * nothing here keeps the shown label and the bounds consistent.
             */
            private int mix;
            private int max;
            /**
             * selected is false unless the reply carries it, and it is the only field in this file
             * that app code can change.
             */
            private boolean selected;

            public String getTitle() {
                return title;
            }

            public int getMix() {
                return mix;
            }

            public int getMax() {
                return max;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /** A filter group: 0 area range, 1 orientation, 2 decoration. */
        public static class MorelistBean {
            private String title;
            /**
             * The options of every group share one shape, a title plus int mix and max, whatever
             * the group is.
             */
            private List<DataBean> data;

            public String getTitle() {
                return title;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String title;
                private int mix;
                private int max;

                public String getTitle() {
                    return title;
                }

                public int getMix() {
                    return mix;
                }

                public int getMax() {
                    return max;
                }
            }
        }
    }
}
