/*
 * Holds help-centre questions in two levels: a list of groups, each with a type name and its own
 * list of entries. Each entry holds a question, its answer and a numeric id, so a reader walks the
 * groups first and then each group's list.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class QuestionBean {
    private String code;
    private String msg;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String typeName;
        private List<ListEntity> list;

        public String getTypeName() {
            return typeName;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String question;
            private String answer;
            /**
             * helpCenterId is an int and reads as 0 if never set.
             */
            private int helpCenterId;

            public String getQuestion() {
                return question;
            }

            public String getAnswer() {
                return answer;
            }

            public int getHelpCenterId() {
                return helpCenterId;
            }
        }
    }
}
