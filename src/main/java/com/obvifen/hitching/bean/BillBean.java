/*
 * Bill response: data holds a balanceDto with two price strings and a list of entries. Each entry
 * has a creation time, pay way, total amount, type and type name, all kept as strings.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class BillBean {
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
     * Each of the two fields reads as null rather than empty when the JSON omits it, so callers
     * must check before using balanceDto or iterating list.
     */
    public static class DataBean {
        private BalanceDtoBean balanceDto;
        private List<ListBean> list;

        public BalanceDtoBean getBalanceDto() {
            return balanceDto;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class BalanceDtoBean {
            private String price1;
            private String price2;

            public String getPrice1() {
                return price1;
            }

            public String getPrice2() {
                return price2;
            }
        }

        /**
         * totalAmount and createTime are plain text, so summing or ordering entries needs parsing
         * first.
         */
        public static class ListBean {
            private String createTime;
            private String payWay;
            private String totalAmount;
            private String type;
            private String typeName;

            public String getCreateTime() {
                return createTime;
            }

            public String getPayWay() {
                return payWay;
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
}
