/*
 * A server reply for a payment order: a code, a message and a DataBean holding the app id,
 * merchant id, nonce, prepay id, signature and timestamp. The field names keep the reply's
 * snake_case keys, so mapping by name lines them up unchanged.
 */
package com.obvifen.hitching.bean;

public class WeixinPayBean {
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
        private String appid;
        private String mch_id;
        private String nonce_str;
        private String prepay_id;
        private String sign;
        /**
         * Kept as a String, so the value passes through exactly as sent instead of being parsed
         * into a number.
         */
        private String timeStamp;

        public String getAppid() {
            return appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getSign() {
            return sign;
        }

        public String getTimeStamp() {
            return timeStamp;
        }
    }
}
