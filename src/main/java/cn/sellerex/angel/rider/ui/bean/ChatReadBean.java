/*
 * A single list of message ids, set with setMid before the read receipt frame is built.
 */
package cn.sellerex.angel.rider.ui.bean;

import java.util.ArrayList;

/**
 * Plain text of the type 50 (read receipt) frame's data: the mids received.
 */
public class ChatReadBean {

    private ArrayList<String> mid;

    public ArrayList<String> getMid() {
        return mid;
    }

    public void setMid(ArrayList<String> mid) {
        this.mid = mid;
    }
}
