/*
 * Outer frame for every outgoing payload: type 20 carries ChatTokenBean, 40 ChatMsgBean, 50
 * ChatReadBean and 60 ChatBlackBean.
 */
package cn.sellerex.angel.rider.ui.bean;

/**
 * An outgoing chat socket frame: {"type":..,"data":"<AES ciphertext>"}. Type 30 has no data.
 */
public class ChatSendBean {

    private int type;
    private String data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
