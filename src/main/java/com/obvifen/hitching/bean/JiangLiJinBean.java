/*
 * Holds a list of records, each with a creation time, a total amount, a type and a type name, all
 * as strings.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class JiangLiJinBean {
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
        private String createTime;
        private String totalAmount;
        /**
         * type and typeName are separate fields, so no mapping from one to the other happens in
         * this class.
         */
        private String type;
        private String typeName;

        public String getCreateTime() {
            return createTime;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
