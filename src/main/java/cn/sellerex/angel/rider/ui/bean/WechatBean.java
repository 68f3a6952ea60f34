package cn.sellerex.angel.rider.ui.bean;

/**
 * WeChat unified order for a deposit top-up: the values PayUtil signs into its PayReq.
 */
public class WechatBean {

    private String result;
    private WXUnifiedOrderResultWritableBean WXUnifiedOrderResultWritable;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public WXUnifiedOrderResultWritableBean getWXUnifiedOrderResultWritable() {
        return WXUnifiedOrderResultWritable;
    }

    public void setWXUnifiedOrderResultWritable(WXUnifiedOrderResultWritableBean WXUnifiedOrderResultWritable) {
        this.WXUnifiedOrderResultWritable = WXUnifiedOrderResultWritable;
    }

    public static class WXUnifiedOrderResultWritableBean {

        private String mchid;
        private String prepayId;
        private String nonce;
        private String timestamp;
        private String sign;

        public String getMchid() {
            return mchid;
        }

        public void setMchid(String mchid) {
            this.mchid = mchid;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonce() {
            return nonce;
        }

        public void setNonce(String nonce) {
            this.nonce = nonce;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
