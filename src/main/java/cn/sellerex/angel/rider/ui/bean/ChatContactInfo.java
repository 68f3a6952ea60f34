/*
 * Stores one chat contact as plain fields. They are set either all at once through the
 * nine-argument constructor or one by one through the no-argument constructor and the setters.
 * Nothing is parsed or validated here, and each getter returns exactly what was last stored.
 */
package cn.sellerex.angel.rider.ui.bean;

public class ChatContactInfo {
    /**
     * The three Long ids are boxed and stay null until set. Contact_Type and Contact_Black are
     * primitives, so the no-argument constructor leaves them at false and 0.
     */
    private Long Contact_Id;
    private Long Contact_Owner;
    private Long Contact_UId;
    private String Contact_UAvatar;
    private String Contact_UName;
    private String Contact_UNickName;
    private boolean Contact_Type;
    private String Contact_LastMId;
    private int Contact_Black;
    /**
     * Parameters are not in field order: the contact id comes first, then Contact_UId, then
     * Contact_Owner, and the nickname comes before the name. Swapping two arguments of the same
     * type still compiles but stores the values in the wrong fields.
     */
    public ChatContactInfo(Long Contact_Id, Long Contact_UId, Long Contact_Owner,
            String Contact_UNickName, String Contact_UName,
            boolean Contact_Type, String Contact_UAvatar,
            String Contact_LastMId, int Contact_Black) {
        this.Contact_Id = Contact_Id;
        this.Contact_UId = Contact_UId;
        this.Contact_Owner = Contact_Owner;
        this.Contact_UNickName = Contact_UNickName;
        this.Contact_UName = Contact_UName;
        this.Contact_Type = Contact_Type;
        this.Contact_UAvatar = Contact_UAvatar;
        this.Contact_LastMId = Contact_LastMId;
        this.Contact_Black = Contact_Black;
    }
    public ChatContactInfo() {
    }

    public Long getContact_UId() {
        return this.Contact_UId;
    }
    public void setContact_UId(Long Contact_UId) {
        this.Contact_UId = Contact_UId;
    }
    public String getContact_UNickName() {
        return this.Contact_UNickName;
    }
    public void setContact_UNickName(String Contact_UNickName) {
        this.Contact_UNickName = Contact_UNickName;
    }
    public String getContact_UName() {
        return this.Contact_UName;
    }
    public void setContact_UName(String Contact_UName) {
        this.Contact_UName = Contact_UName;
    }
    /**
     * Returns the stored boolean directly; the class has no is-style accessor for it.
     */
    public boolean getContact_Type() {
        return this.Contact_Type;
    }
    public void setContact_Type(boolean Contact_Type) {
        this.Contact_Type = Contact_Type;
    }
    public String getContact_UAvatar() {
        return this.Contact_UAvatar;
    }
    public void setContact_UAvatar(String Contact_UAvatar) {
       this.Contact_UAvatar = Contact_UAvatar;
    }
    public String getContact_LastMId() {
        return this.Contact_LastMId;
    }
    public void setContact_LastMId(String Contact_LastMId) {
        this.Contact_LastMId = Contact_LastMId;
    }
    public Long getContact_Id() {
        return this.Contact_Id;
    }
    public void setContact_Id(Long Contact_Id) {
        this.Contact_Id = Contact_Id;
    }
    public int getContact_Black() {
        return this.Contact_Black;
    }
    public void setContact_Black(int Contact_Black) {
        this.Contact_Black = Contact_Black;
    }
    public Long getContact_Owner() {
        return this.Contact_Owner;
    }
    public void setContact_Owner(Long Contact_Owner) {
        this.Contact_Owner = Contact_Owner;
    }

}
