/*
 * Holds the server's WeChat unified-order reply for a deposit top-up: a result string and the
 * merchant id, prepay id, nonce, timestamp and signature needed to build the payment request. All
 * values are text and can only be read, never changed.
 */
package cn.sellerex.angel.rider.ui.bean;

/**
 * WeChat unified order for a deposit top-up: the values PayUtil signs into its PayReq.
 */
public class WechatBean {

    private String result;
    /**
     * The capitalized field name is the key matched when the reply is parsed by field name, so it
     * must stay exactly as it is.
     */
    private WXUnifiedOrderResultWritableBean WXUnifiedOrderResultWritable;

    public String getResult() {
        return result;
    }

    public WXUnifiedOrderResultWritableBean getWXUnifiedOrderResultWritable() {
        return WXUnifiedOrderResultWritable;
    }

    public static class WXUnifiedOrderResultWritableBean {

        private String mchid;
        private String prepayId;
        private String nonce;
        /**
         * Kept as text so it can be handed on character for character, with no numeric conversion.
         */
        private String timestamp;
        private String sign;

        public String getMchid() {
            return mchid;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonce() {
            return nonce;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
