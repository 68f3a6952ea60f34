/*
 * Only data.mid is mapped. The receiver finds the chat row with the same mid and updates its
 * status.
 */
package cn.sellerex.angel.rider.ui.bean;

/**
 * The answer to a type 40 frame: data.mid names the message it is about, whether it was delivered
 * or refused.
 */
public class ChatSendSuccess {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String mid;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }
    }
}
