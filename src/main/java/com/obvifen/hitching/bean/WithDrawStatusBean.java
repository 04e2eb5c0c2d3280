/*
 * Wraps a reply whose data holds one String, withdrawCheck; both data and the value stay null when
 * the reply leaves them out.
 */
package com.obvifen.hitching.bean;

public class WithDrawStatusBean {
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

    public static class DataBean {
        private String withdrawCheck;

        public String getWithdrawCheck() {
            return withdrawCheck;
        }
    }
}
