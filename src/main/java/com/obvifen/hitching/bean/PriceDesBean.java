/*
 * Holds a list of question-and-answer pairs as plain strings, each read back unchanged.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class PriceDesBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Unlike QuestionBean's entries, these pairs carry no id and no type grouping.
     */
    public static class DataBean {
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
