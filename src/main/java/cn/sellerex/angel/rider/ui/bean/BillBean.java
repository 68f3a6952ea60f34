/*
 * Holds one record as flat fields whose getters and setters store and return values unchanged. The
 * type appears three times, as the int recordType and the strings recordTypeStr and recordTypeDsc,
 * and the time as date, recordDate, month and week. Nothing here derives one from another, so
 * whoever fills the bean must keep them consistent.
 */
package cn.sellerex.angel.rider.ui.bean;

public class BillBean {


    private String recordNo;

    public String getRecordTypeDsc() {
        return recordTypeDsc;
    }

    public void setRecordTypeDsc(String recordTypeDsc) {
        this.recordTypeDsc = recordTypeDsc;
    }

    private String recordTypeDsc;

    public String getRecordNo() {
        return recordNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public String getRecordTypeStr() {
        return recordTypeStr;
    }

    public void setRecordTypeStr(String recordTypeStr) {
        this.recordTypeStr = recordTypeStr;
    }

    private String recordTypeStr;
    private String date;
    private String recordDate;
    private String recordDetail;
    /**
     * recordFee is a double; adding values such as 0.1 and 0.2 gives 0.30000000000000004, so
     * summed fees need rounding before display.
     */
    private double recordFee;
    private String month;
    private String recordId;
    private int recordType;
    /**
     * week is an int with no range enforced, and its default 0 cannot be told apart from an
     * explicit 0.
     */
    private int week;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public double getRecordFee() {
        return recordFee;
    }

    public void setRecordFee(double recordFee) {
        this.recordFee = recordFee;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
