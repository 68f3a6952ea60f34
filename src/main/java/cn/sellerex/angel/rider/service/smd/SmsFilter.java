package cn.sellerex.angel.rider.service.smd;

/**
 * Implementations may rewrite or drop parts of the SMS content.
 */
public interface SmsFilter {
    /**
     * 短信过滤接口
     *
     * @param address    来源
     * @param smsContent 短信内容
     * @return 过滤后的短信内容
     */
    String filter(String address, String smsContent);
}
