/*
 * Single field holding the access token sent when the socket is bound.
 */
package cn.sellerex.angel.rider.ui.bean;

/**
 * Plain text of the type 20 (bind) frame's data.
 */
public class ChatTokenBean {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
