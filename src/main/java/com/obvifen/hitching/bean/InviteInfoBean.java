/*
 * Holds the details of one invitation sent to a driver: the passenger's name, photo, trip and
 * departure time, the party size, a remark, two distances, the fee values and the original
 * driver's name. Everything is read back unchanged, with no setters.
 */
package com.obvifen.hitching.bean;

public class InviteInfoBean {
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
         * distance1 and distance2 are strings, returned as stored, so any unit or number format
         * comes from the source.
         */
        private String distance1;
        private String distance2;
        /**
         * numberOfPassengers is the only int here and reads as 0 if never set.
         */
        private int numberOfPassengers;
        private String originalDriverName;
        private String passengerDepartureTimeStart;
        private String passengerDestination;
        private String passengerHeadPortraitUri;
        private String passengerName;
        private String passengerPlaceOfDeparture;
        private String remark;
        /**
         * Money values are strings here, while CaculationBean2 keeps its prices as double, so they
         * must be parsed before any arithmetic; for example "12.5" must become 12.5 before it can
         * be added to thanksFee.
         */
        private String subOrderPrice;
        private String subOrderDriverCarpoolPrice;
        private String thanksFee;

        public String getDistance1() {
            return distance1;
        }

        public String getDistance2() {
            return distance2;
        }

        public int getNumberOfPassengers() {
            return numberOfPassengers;
        }

        public String getOriginalDriverName() {
            return originalDriverName;
        }

        public String getPassengerDepartureTimeStart() {
            return passengerDepartureTimeStart;
        }

        public String getPassengerDestination() {
            return passengerDestination;
        }

        public String getPassengerHeadPortraitUri() {
            return passengerHeadPortraitUri;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public String getPassengerPlaceOfDeparture() {
            return passengerPlaceOfDeparture;
        }

        public String getRemark() {
            return remark;
        }

        public String getSubOrderPrice() {
            return subOrderPrice;
        }

        public String getSubOrderDriverCarpoolPrice() {
            return subOrderDriverCarpoolPrice;
        }

        public String getThanksFee() {
            return thanksFee;
        }
    }
}
