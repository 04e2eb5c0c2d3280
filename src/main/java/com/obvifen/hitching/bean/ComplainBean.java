/*
 * Holds a list of complaint entries, each with its text and a select flag; the outer status code
 * and message come with the list.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class ComplainBean {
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
        private String complaintContent;
        private boolean select;

        public String getComplaintContent() {
            return complaintContent;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * setSelect is the only mutator, so the selection flag is the one value that changes after
         * an entry is filled; the text stays as it was.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
