/*
 * Builds a four-level tree in code, each level a name plus a list of the next: UnitTypeBean holds
 * DataBeanXX rows, which hold DataBeanX rows, which hold DataBean leaves with only a name. Every
 * field has a getter and a setter, so the tree is filled through setters, and each list is null
 * until setData is called.
 */
package com.cs.fangchuanchuan.bean;

import java.util.List;

/** Unit-type picker data in four levels, built in code. */
public class UnitTypeBean {
    private String name;
    private List<DataBeanXX> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DataBeanXX> getData() {
        return data;
    }

    /**
     * setData stores the given list itself, so later changes to that list show through getData.
     */
    public void setData(List<DataBeanXX> data) {
        this.data = data;
    }

    public static class DataBeanXX {
        private String name;
        private List<DataBeanX> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public static class DataBeanX {
            private String name;
            private List<DataBean> data;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {
                /**
                 * Leaves end the tree; they have no data list.
                 */
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
