/*
 * Holds one chat message as plain values, filled either through the nine-argument constructor or
 * through the no-argument constructor plus setters. No parsing, checks or conversions take place,
 * and each getter returns the last stored value.
 */
package cn.sellerex.angel.rider.ui.bean;

public class ChatMessageInfo {
    /**
     * Message_Id and the sender and receiver ids are boxed Longs and stay null after the
     * no-argument constructor. Unboxing them before they are set throws NullPointerException.
     */
    private Long Message_Id;
    private Long Message_SUId;//发送人Id
    private Long Message_RUId;//接收人Id
    private String Message_Text;//消息内容
    /**
     * The time is stored as text, so no format is enforced. Comparing two messages by this field
     * compares strings, not points in time.
     */
    private String Message_Time;//消息时间
    private boolean Message_Read;//消息是否读
    private String Message_MId;
    /**
     * Message_Status and Message_Type are plain ints with no range check, and both default to 0
     * without the full constructor.
     */
    private int Message_Status;
    private int Message_Type;

    /**
     * Parameters follow the field order, so the sender id comes before the receiver id. Both are
     * Long, so swapping them still compiles.
     */
    public ChatMessageInfo(Long Message_Id, Long Message_SUId, Long Message_RUId,
            String Message_Text, String Message_Time, boolean Message_Read,
            String Message_MId, int Message_Status, int Message_Type) {
        this.Message_Id = Message_Id;
        this.Message_SUId = Message_SUId;
        this.Message_RUId = Message_RUId;
        this.Message_Text = Message_Text;
        this.Message_Time = Message_Time;
        this.Message_Read = Message_Read;
        this.Message_MId = Message_MId;
        this.Message_Status = Message_Status;
        this.Message_Type = Message_Type;
    }
    public ChatMessageInfo() {
    }

    public Long getMessage_Id() {
        return this.Message_Id;
    }
    public void setMessage_Id(Long Message_Id) {
        this.Message_Id = Message_Id;
    }
    public Long getMessage_SUId() {
        return this.Message_SUId;
    }
    public void setMessage_SUId(Long Message_SUId) {
        this.Message_SUId = Message_SUId;
    }
    public Long getMessage_RUId() {
        return this.Message_RUId;
    }
    public void setMessage_RUId(Long Message_RUId) {
        this.Message_RUId = Message_RUId;
    }
    public String getMessage_Text() {
        return this.Message_Text;
    }
    public void setMessage_Text(String Message_Text) {
        this.Message_Text = Message_Text;
    }
    public String getMessage_Time() {
        return this.Message_Time;
    }
    public void setMessage_Time(String Message_Time) {
        this.Message_Time = Message_Time;
    }
    public boolean getMessage_Read() {
        return this.Message_Read;
    }
    public void setMessage_Read(boolean Message_Read) {
        this.Message_Read = Message_Read;
    }
    public String getMessage_MId() {
        return this.Message_MId;
    }
    public void setMessage_MId(String Message_MId) {
        this.Message_MId = Message_MId;
    }
    public int getMessage_Status() {
        return this.Message_Status;
    }
    public void setMessage_Status(int Message_Status) {
        this.Message_Status = Message_Status;
    }
    public int getMessage_Type() {
        return this.Message_Type;
    }
    public void setMessage_Type(int Message_Type) {
        this.Message_Type = Message_Type;
    }

}
