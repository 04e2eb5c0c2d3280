/*
 * Blacklist response whose data is a list of entries. Each entry carries an id, name, car name,
 * car number, creation time and head portrait URI.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class BlackListBean {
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
        /**
         * This is the only int field, so when the key is absent it reads as 0, while the string
         * fields read as null.
         */
        private int blacklistOfPassengerId;
        private String carName;
        private String carNumber;
        private String createTime;
        private String headPortraitUri;
        private String name;

        public int getBlacklistOfPassengerId() {
            return blacklistOfPassengerId;
        }

        public String getCarName() {
            return carName;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHeadPortraitUri() {
            return headPortraitUri;
        }

        public String getName() {
            return name;
        }
    }
}
