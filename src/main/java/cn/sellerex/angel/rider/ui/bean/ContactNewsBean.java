/*
 * Row model for the chat contact list, filled field by field with setters from the local chat
 * database. All display fields are strings, so the adapter can set them on views directly. uid
 * identifies the contact, and headUrl is derived from headKey rather than stored.
 */
package cn.sellerex.angel.rider.ui.bean;

/**
 * One row of the chat contact list, built from the local chat database.
 */
public class ContactNewsBean {

    /**
     * User id of the contact this row stands for.
     */
    private long uid;
    private String nickName;
    /**
     * 头像 key as stored, and the full URL made from it
     */
    private String headKey;
    private String headUrl;
    /**
     * 最后一条消息
     */
    private String content;
    /**
     * Time of the last message, held as display text.
     */
    private String time;
    /**
     * 未读数, "" when none
     */
    private String num;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadKey() {
        return headKey;
    }

    public void setHeadKey(String headKey) {
        this.headKey = headKey;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
