/*
 * Declares only nested row types: DataBeanX has no fields, and its DataBean row holds create_time
 * and content strings with getters.
 */
package com.cs.fangchuanchuan.bean;

/** System notices; only the row type is used. */
public class MessageNotifyBean {

    public static class DataBeanX {

        public static class DataBean {
            private String create_time;
            private String content;

            public String getCreate_time() {
                return create_time;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
