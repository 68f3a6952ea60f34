package cn.sellerex.angel.rider.ui.bean;

import java.util.List;

/**
 * One page of bills, grouped by month.
 */
public class BillListBean {

    private int nextPage;
    private List<BillsBean> bills;

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public List<BillsBean> getBills() {
        return bills;
    }

    public void setBills(List<BillsBean> bills) {
        this.bills = bills;
    }

    public static class BillsBean {

        /**
         * e.g. "03月"
         */
        private String month;
        private List<RecordBean> record;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public List<RecordBean> getRecord() {
            return record;
        }

        public void setRecord(List<RecordBean> record) {
            this.record = record;
        }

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

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public String getRecordNo() {
                return recordNo;
            }

            public void setRecordNo(String recordNo) {
                this.recordNo = recordNo;
            }

            public int getRecordType() {
                return recordType;
            }

            public void setRecordType(int recordType) {
                this.recordType = recordType;
            }

            public String getRecordTypeDsc() {
                return recordTypeDsc;
            }

            public void setRecordTypeDsc(String recordTypeDsc) {
                this.recordTypeDsc = recordTypeDsc;
            }

            public String getRecordDetail() {
                return recordDetail;
            }

            public void setRecordDetail(String recordDetail) {
                this.recordDetail = recordDetail;
            }

            public double getRecordFee() {
                return recordFee;
            }

            public void setRecordFee(double recordFee) {
                this.recordFee = recordFee;
            }

            public String getRecordDate() {
                return recordDate;
            }

            public void setRecordDate(String recordDate) {
                this.recordDate = recordDate;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getWeek() {
                return week;
            }

            public void setWeek(int week) {
                this.week = week;
            }
        }
    }
}
