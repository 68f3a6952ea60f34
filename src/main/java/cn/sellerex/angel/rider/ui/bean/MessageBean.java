/*
 * Holds one message count, kept as a String, with a plain getter and setter.
 */
package cn.sellerex.angel.rider.ui.bean;

public class MessageBean {
    private String msgNum;

    public String getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(String msgNum) {
        this.msgNum = msgNum;
    }
}
