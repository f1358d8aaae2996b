package com.cs.fangchuanchuan.bean;

import java.util.List;

/** Help questions grouped by topic; only the row types are used. */
public class HelpBean {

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
