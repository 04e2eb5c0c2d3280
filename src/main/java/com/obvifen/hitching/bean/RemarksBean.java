/*
 * Holds a list of remark options, each with its text and a select flag, behind a status code and a
 * message.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class RemarksBean {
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
        private String remark;
        private boolean select;

        public String getRemark() {
            return remark;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * setSelect is the only setter, so the remark text stays as it was filled.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
