package cn.sellerex.angel.rider.service.smd;

/**
 * Pass-through filter: ignores address and returns the content unchanged.
 */
public class DefaultSmsFilter implements SmsFilter{

    /**
     * 短信过滤接口
     *
     * @param address    来源
     * @param smsContent 短信内容
     * @return 原样返回短信内容
     */
    @Override
    public String filter(String address, String smsContent) {
        return smsContent;
    }
}
