/*
 * Read-only balance response with string code and msg, and a data object holding two current and
 * three cumulative amounts.
 */
package com.obvifen.hitching.bean;

public class BalanceBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * All amounts stay strings, so callers must parse them before doing arithmetic; a field
     * missing from the JSON reads as null.
     */
    public static class DataBean {
        private String nowPrice1;
        private String nowPrice2;
        private String sumPrice1;
        private String sumPrice2;
        private String sumPrice3;

        public String getNowPrice1() {
            return nowPrice1;
        }

        public String getNowPrice2() {
            return nowPrice2;
        }

        public String getSumPrice1() {
            return sumPrice1;
        }

        public String getSumPrice2() {
            return sumPrice2;
        }

        public String getSumPrice3() {
            return sumPrice3;
        }
    }
}
