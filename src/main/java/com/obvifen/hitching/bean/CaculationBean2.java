package com.obvifen.hitching.bean;

public class CaculationBean2 {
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
        private double price;
        private double carpoolPrice;
        private DetailBean detail;

        public double getPrice() {
            return price;
        }

        public double getCarpoolPrice() {
            return carpoolPrice;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean {
            private double bonusDeduction;
            private double distance;
            private int numberOfPassengers;
            private String payWay;
            private double subOrderBackPrice;
            private double subOrderCarpoolPrice;
            private double subOrderMileagePrice;
            private double subOrderPrice;
            private double subOrderPriceAfterDiscount;
            private double subOrderStartingPrice;
            private double thanksFee;

            public double getBonusDeduction() {
                return bonusDeduction;
            }

            public double getDistance() {
                return distance;
            }

            public int getNumberOfPassengers() {
                return numberOfPassengers;
            }

            public String getPayWay() {
                return payWay;
            }

            public double getSubOrderBackPrice() {
                return subOrderBackPrice;
            }

            public double getSubOrderCarpoolPrice() {
                return subOrderCarpoolPrice;
            }

            public double getSubOrderMileagePrice() {
                return subOrderMileagePrice;
            }

            public double getSubOrderPrice() {
                return subOrderPrice;
            }

            public double getSubOrderPriceAfterDiscount() {
                return subOrderPriceAfterDiscount;
            }

            public double getSubOrderStartingPrice() {
                return subOrderStartingPrice;
            }

            public double getThanksFee() {
                return thanksFee;
            }
        }
    }
}
