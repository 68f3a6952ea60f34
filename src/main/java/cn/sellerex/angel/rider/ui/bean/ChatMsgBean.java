/*
 * Filled with setters before sending: the text, a newly made mid, the receiver's id and category
 * 1. It is then serialized and encrypted into ChatSendBean's data.
 */
package cn.sellerex.angel.rider.ui.bean;

/**
 * Plain text of the type 40 (send) frame's data. mid is made by the sender and comes back in the
 * acknowledgement.
 */
public class ChatMsgBean {

    private String text;
    private String mid;
    /**
     * 接收者
     */
    private long user_id;
    /**
     * 1 文本
     */
    private int category;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
