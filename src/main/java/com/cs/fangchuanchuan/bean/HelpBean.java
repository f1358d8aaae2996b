/*
 * Holds the help reply in two levels: each topic row has a name and its own list of
 * question/answer pairs, so a screen walks data and then each list. Both lists are plain fields
 * with no initializer, so either level can be null when the reply leaves it out.
 */
package com.cs.fangchuanchuan.bean;

import java.util.List;

/** Reply of the help list: questions grouped by topic. */
public class HelpBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String question;
            private String answer;

            public String getQuestion() {
                return question;
            }

            public String getAnswer() {
                return answer;
            }
        }
    }
}
