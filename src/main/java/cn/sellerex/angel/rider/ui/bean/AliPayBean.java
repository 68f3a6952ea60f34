/*
 * Two-level holder for the order response; callers read getAliUnifiedOrderResult().getPrepayId()
 * and nothing else.
 */
package cn.sellerex.angel.rider.ui.bean;

/**
 * Alipay unified order for a deposit top-up.
 */
public class AliPayBean {

    private AliUnifiedOrderResultBean aliUnifiedOrderResult;

    public AliUnifiedOrderResultBean getAliUnifiedOrderResult() {
        return aliUnifiedOrderResult;
    }

    public static class AliUnifiedOrderResultBean {

        /**
         * 签名后的订单信息, 直接交给 PayTask.payV2
         */
        private String prepayId;

        public String getPrepayId() {
            return prepayId;
        }
    }
}
