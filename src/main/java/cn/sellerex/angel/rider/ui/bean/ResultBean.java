/*
 * Gathers the possible fields of a server reply in one mutable holder: each field is read and
 * written only through its own getter and setter, and no method combines or checks them.
 */
package cn.sellerex.angel.rider.ui.bean;

public class ResultBean {

    private String date;
    private String result;

    private String orderId;
    private String orderCommonNo;
    /**
     * whether is an int flag, not a boolean; like the other ints it reads 0 until set.
     */
    private int whether;
    private String identityName;
    private String realTime;
    private String identityIdNo;
    /**
     * A boolean left unset reads false, so false here also covers a reply that omitted the flag.
     */
    private boolean have_unfinished;

    public boolean isHave_unfinished() {
        return have_unfinished;
    }

    public void setHave_unfinished(boolean have_unfinished) {
        this.have_unfinished = have_unfinished;
    }

    /**
     * vehicle_id and url are declared further down, between these accessors; Java lets a method
     * use a field declared later in the class.
     */
    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    private String vehicle_id;
    private String url;

    /**
     * These five ints default to 0 when never set; is_overweight is an int rather than a boolean,
     * so any test of it is a numeric comparison.
     */
    private int count;
    private int userDeposit;
    private int difference;
    private int is_overweight;
    private int limit_weight;

    public int getIs_overweight() {
        return is_overweight;
    }

    public void setIs_overweight(int is_overweight) {
        this.is_overweight = is_overweight;
    }

    public int getLimit_weight() {
        return limit_weight;
    }

    public void setLimit_weight(int limit_weight) {
        this.limit_weight = limit_weight;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDifference() {
        return difference;
    }

    public void setDifference(int difference) {
        this.difference = difference;
    }

    public int getUserDeposit() {
        return userDeposit;
    }

    public void setUserDeposit(int userDeposit) {
        this.userDeposit = userDeposit;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCommonNo() {
        return orderCommonNo;
    }

    public void setOrderCommonNo(String orderCommonNo) {
        this.orderCommonNo = orderCommonNo;
    }

    public int getWhether() {
        return whether;
    }

    public void setWhether(int whether) {
        this.whether = whether;
    }

    /**
     * The identity getters are grouped ahead of their setters; each pair still reads and writes
     * the same single field with no conversion.
     */
    public String getIdentityName() {
        return identityName;
    }

    public String getRealTime() {
        return realTime;
    }

    public String getIdentityIdNo() {
        return identityIdNo;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public void setRealTime(String realTime) {
        this.realTime = realTime;
    }

    public void setIdentityIdNo(String identityIdNo) {
        this.identityIdNo = identityIdNo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
