/*
 * Payload holder filled with setters; it is turned into the block frame's encrypted data.
 */
package cn.sellerex.angel.rider.ui.bean;

/**
 * Plain text of the type 60 (block) frame's data.
 */
public class ChatBlackBean {

    private long user_id;
    /**
     * 1 拒收, 0 取消拒收
     */
    private int action;

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
