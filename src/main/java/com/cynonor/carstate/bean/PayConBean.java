/*
 * Holds one month's total and its records as read from JSON. Null strings read as empty, and a
 * missing record list becomes an empty list that is stored.
 */
package com.cynonor.carstate.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One month of payment or recharge records (PayRecord/Gets, Recharge/GetRecords).
 */
public class PayConBean {

    private String Month;
    /**
     * The month total as received; nothing here sums it from RecordList.
     */
    private double Money;
    private List<RecordListBean> RecordList;

    public String getMonth() {
        return Month == null ? "" : Month;
    }

    public double getMoney() {
        return Money;
    }

    public List<RecordListBean> getRecordList() {
        if (RecordList == null) {
            RecordList = new ArrayList<>();
        }
        return RecordList;
    }

    /**
     * One record: what it was for, its amount and when ("yyyy-MM-dd HH:mm:ss").
     */
    public static class RecordListBean {

        private String Title;
        /**
         * BaseViewHolder.setExListView shows this amount to two decimals, with a sign in front.
         */
        private double Money;
        private String CreateTime;

        public String getTitle() {
            return Title == null ? "" : Title;
        }

        public double getMoney() {
            return Money;
        }

        public String getCreateTime() {
            return CreateTime == null ? "" : CreateTime;
        }
    }
}
