/*
 * One page of bill history with two levels of nesting: months, each holding its records. nextPage
 * comes with the page and is the value to ask for when loading more; records are read through
 * getters only.
 */
package cn.sellerex.angel.rider.ui.bean;

import java.util.List;

/**
 * One page of bills, grouped by month.
 */
public class BillListBean {

    /**
     * Page number to request for the following page of bills.
     */
    private int nextPage;
    private List<BillsBean> bills;

    public int getNextPage() {
        return nextPage;
    }

    public List<BillsBean> getBills() {
        return bills;
    }

    public static class BillsBean {

        /**
         * e.g. "03月"
         */
        private String month;
        /**
         * Records that belong to this month's group.
         */
        private List<RecordBean> record;

        public String getMonth() {
            return month;
        }

        public List<RecordBean> getRecord() {
            return record;
        }

        /**
         * One bill entry with its id, number, type code and type text, detail, fee and date
         * fields, all read-only.
         */
        public static class RecordBean {

            private String recordId;
            private String recordNo;
            private int recordType;
            private String recordTypeDsc;
            private String recordDetail;
            private double recordFee;
            private String recordDate;
            private String date;
            private int week;

            public String getRecordId() {
                return recordId;
            }

            public String getRecordNo() {
                return recordNo;
            }

            public int getRecordType() {
                return recordType;
            }

            public String getRecordTypeDsc() {
                return recordTypeDsc;
            }

            public String getRecordDetail() {
                return recordDetail;
            }

            public double getRecordFee() {
                return recordFee;
            }

            public String getRecordDate() {
                return recordDate;
            }

            public String getDate() {
                return date;
            }

            public int getWeek() {
                return week;
            }
        }
    }
}
