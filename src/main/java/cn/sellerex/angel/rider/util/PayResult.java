/*
 * Wraps the map returned by an Alipay payment call and keeps only its resultStatus, which is null
 * when the key is missing.
 */
package cn.sellerex.angel.rider.util;

import java.util.Map;

/**
 * 支付宝支付结果（PayTask.payV2 的返回）。resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
