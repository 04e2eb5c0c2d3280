/*
 * Holds a list of comment templates for a rating, each with its text, a numeric id and a select
 * flag.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class RateListBean {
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

    public static class DataBean {
        // Sent back whole with the rating, so the server sees which templates were picked.
        private int commentTemplateId;
        private String commentContent;
        /**
         * isSelect is public, so it can be changed directly as well as through setSelect; both
         * touch the same flag, which starts as false.
         */
        public boolean isSelect;

        public String getCommentContent() {
            return commentContent;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
