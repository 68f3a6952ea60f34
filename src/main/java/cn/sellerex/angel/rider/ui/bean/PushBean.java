/*
 * Holds the fields of one push message as plain mutable state, set and read through getters and
 * setters and printed whole by toString; nothing here checks or links the fields.
 */
package cn.sellerex.angel.rider.ui.bean;

public class PushBean {
    /**
     * The two underscore-wrapped upper-case fields have no getter or setter, and nothing in this
     * class assigns them, so they stay null unless a reflective mapper fills them; toString is the
     * only code here that reads them.
     */
    private String _ALIYUN_NOTIFICATION_PRIORITY_;
    private String _ALIYUN_NOTIFICATION_ID_;
    /**
     * These five int type fields default to 0, so a message that never sets one cannot be told
     * apart from one that sets it to 0.
     */
    private int otype;
    private int ttype;
    private int rtype;
    private int ltype;
    private int mtype;
    private String commonNo;
    private String order_no;
    private String transmit_id;

    public String getTransmit_id() {
        return transmit_id;
    }

    public void setTransmit_id(String transmit_id) {
        this.transmit_id = transmit_id;
    }

    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }


    public int getOtype() {
        return otype;
    }

    public void setOtype(int otype) {
        this.otype = otype;
    }

    public int getTtype() {
        return ttype;
    }

    public void setTtype(int ttype) {
        this.ttype = ttype;
    }

    public int getRtype() {
        return rtype;
    }

    public void setRtype(int rtype) {
        this.rtype = rtype;
    }

    public int getLtype() {
        return ltype;
    }

    public void setLtype(int ltype) {
        this.ltype = ltype;
    }

    public String getCommonNo() {
        return commonNo;
    }

    public void setCommonNo(String commonNo) {
        this.commonNo = commonNo;
    }


    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    @Override
    public String toString() {
        // Prints all ten fields, including the two without accessors; string fields are wrapped in
        // single quotes and print as null when unset.
        return "PushBean{" +
                "_ALIYUN_NOTIFICATION_PRIORITY_='" + _ALIYUN_NOTIFICATION_PRIORITY_ + '\'' +
                ", _ALIYUN_NOTIFICATION_ID_='" + _ALIYUN_NOTIFICATION_ID_ + '\'' +
                ", otype=" + otype +
                ", ttype=" + ttype +
                ", rtype=" + rtype +
                ", ltype=" + ltype +
                ", mtype=" + mtype +
                ", commonNo='" + commonNo + '\'' +
                ", order_no='" + order_no + '\'' +
                ", transmit_id='" + transmit_id + '\'' +
                '}';
    }
}
