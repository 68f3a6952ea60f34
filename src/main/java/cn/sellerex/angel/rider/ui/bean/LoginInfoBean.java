/*
 * Read-only result code, access token and user id of the logged-in user.
 */
package cn.sellerex.angel.rider.ui.bean;

/**
 * Answer of login and register. userId is a long, the type the preference "user_id" is read back
 * with.
 */
public class LoginInfoBean {

    private String result;
    private String accessToken;
    private long userId;

    public String getResult() {
        return result;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getUserId() {
        return userId;
    }
}
