/*
 * Holds one user's profile behind a status code and a message: ids and names, sex, age, ID card,
 * photo, unionid, several certification states with a reason, and a payment-password status. Every
 * value is read through a getter, with no setters.
 */
package com.obvifen.hitching.bean;

public class UserInfoBean {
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
        /**
         * userId and age are ints and read as 0 if never assigned; every other field is a String
         * and reads as null.
         */
        private int userId;
        private String userName;
        private String nickname;
        private String realName;
        private String sex;
        private String idCard;
        private String headPortraitUri;
        private String unionid;
        /**
         * certificationReason is kept apart from the certification states and is returned as
         * stored.
         */
        private String certificationReason;
        private int age;
        /**
         * The certification and payPwdStatus fields are strings, so each state is a text value
         * compared as text, not a boolean.
         */
        private String carOwnerCertification;
        private String realNameCertification;
        private String payPwdStatus;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRealName() {
            return realName;
        }

        public String getSex() {
            return sex;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getHeadPortraitUri() {
            return headPortraitUri;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getCertificationReason() {
            return certificationReason;
        }

        public int getAge() {
            return age;
        }

        public String getCarOwnerCertification() {
            return carOwnerCertification;
        }

        public String getRealNameCertification() {
            return realNameCertification;
        }

        public String getPayPwdStatus() {
            return payPwdStatus;
        }
    }
}
