/*
 * Parsed first for every incoming frame. type chooses the next parsing step, and msg.error_code
 * carries the server's error code for that frame.
 */
package cn.sellerex.angel.rider.ui.bean;

/**
 * An incoming chat socket frame, read first to learn its type and error code. data holds the
 * ciphertext of a type 100 frame; for other types fastjson keeps the data object as its JSON text,
 * and the frame is parsed again with ChatDataBean or ChatSendSuccess.
 */
public class ChatReceiveBean {

    private int type;
    private MsgBean msg;
    /**
     * Kept as a String so it can hold either the ciphertext or the nested JSON text, depending on
     * the frame type.
     */
    private String data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public static class MsgBean {

        private String error_code;

        public String getError_code() {
            return error_code;
        }

        public void setError_code(String error_code) {
            this.error_code = error_code;
        }
    }
}
