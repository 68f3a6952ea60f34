/*
 * Holds one parsed bill-detail response. objectFromData hands the JSON text to Gson, which fills
 * the private fields by matching each JSON key to a field name exactly; callers then read the
 * values through the getters. The nested BillDetailBean is filled the same way from the
 * "billDetail" object, or on its own through its own objectFromData. The getters and setters only
 * copy values; nothing is checked or computed.
 */
package cn.sellerex.angel.rider.ui.bean;

import com.google.gson.Gson;

public class BillDetailsBean {

    private String result;
    private String recordOrderNo;
    private String recordStatus;
    private BillDetailBean billDetail;
    /**
     * The JSON key must be "RecordAfterAmount" with a capital R, because Gson matches the field
     * name, not the getter name. As an int it takes only whole numbers: 12.5 in the JSON makes
     * parsing fail, and an absent key leaves 0.
     */
    private int RecordAfterAmount;

    public static BillDetailsBean objectFromData(String str) {

        // Malformed JSON makes Gson throw JsonSyntaxException, and JSON keys with no matching
        // field are skipped.
        return new Gson().fromJson(str, BillDetailsBean.class);
    }

    public static class BillDetailBean {

        private int recordType;
        private String recordTypeDsc;
        private String recordDate;
        private String recordDetail;
        private String recordNo;
        private int week;
        private String date;
        /**
         * Unlike the int amount in the outer class, this is a double, so {"recordFee": 3.5} yields
         * 3.5. The int fields beside it read as 0 when their key is missing; for example, that
         * same input gives getWeek() == 0.
         */
        private double recordFee;

        public static BillDetailBean objectFromData(String str) {

            return new Gson().fromJson(str, BillDetailBean.class);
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

        public String getRecordDate() {
            return recordDate;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public String getRecordDetail() {
            return recordDetail;
        }

        public void setRecordDetail(String recordDetail) {
            this.recordDetail = recordDetail;
        }

        public String getRecordNo() {
            return recordNo;
        }

        public void setRecordNo(String recordNo) {
            this.recordNo = recordNo;
        }

        public int getWeek() {
            return week;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getRecordFee() {
            return recordFee;
        }

        public void setRecordFee(double recordFee) {
            this.recordFee = recordFee;
        }
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRecordOrderNo() {
        return recordOrderNo;
    }

    public void setRecordOrderNo(String recordOrderNo) {
        this.recordOrderNo = recordOrderNo;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public BillDetailBean getBillDetail() {
        return billDetail;
    }

    public void setBillDetail(BillDetailBean billDetail) {
        this.billDetail = billDetail;
    }

    public int getRecordAfterAmount() {
        return RecordAfterAmount;
    }

    public void setRecordAfterAmount(int RecordAfterAmount) {
        this.RecordAfterAmount = RecordAfterAmount;
    }
}
