/*
 * Holds the full detail of one work order: its question title and content, when it was created and
 * completed, how it was handled, and the passenger's trip and car. Every value is read back
 * unchanged through a getter, with no setters.
 */
package com.obvifen.hitching.bean;

public class DealDetailsBean {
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
     * All ten fields are strings, times included, so any date parsing or status mapping is left to
     * whoever reads them.
     */
    public static class DataBean {
        private String carNumber;
        private String completeTime;
        private String content;
        private String createTime;
        private String handleResult;
        /**
         * handleStatus and handleResult are separate strings, so a status can be read even when no
         * result text is set.
         */
        private String handleStatus;
        /**
         * Only the passenger's departure place and destination are kept here; this class holds no
         * driver route.
         */
        private String passengerDestination;
        private String passengerPlaceOfDeparture;
        private String questionTitle;
        private String realName;

        public String getCarNumber() {
            return carNumber;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHandleResult() {
            return handleResult;
        }

        public String getHandleStatus() {
            return handleStatus;
        }

        public String getPassengerDestination() {
            return passengerDestination;
        }

        public String getPassengerPlaceOfDeparture() {
            return passengerPlaceOfDeparture;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public String getRealName() {
            return realName;
        }
    }
}
