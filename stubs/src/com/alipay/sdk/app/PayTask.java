/*
 * Stand-in for PayTask of the Alipay SDK (alipaysdk-android). The served SDK contacts Alipay's
 * payment hosts on every call, and none may be reached from here. Plain stand-in: every payment
 * answers "not paid" (resultStatus 6002, network error), unless a test has called
 * setPaidForTest(true), which is the only way to get the success status 9000.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /**
     * Test hook: true makes later payments answer paid (9000).
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Answers with the SDK's resultStatus key, the only one the app reads.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return Collections.singletonMap("resultStatus", paidForTest ? "9000" : "6002");
    }
}
