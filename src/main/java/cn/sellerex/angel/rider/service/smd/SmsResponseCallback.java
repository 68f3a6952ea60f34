/*
 * Callback interface through which SMS text is handed back as a string.
 */
package cn.sellerex.angel.rider.service.smd;

public interface SmsResponseCallback {
    void onCallbackSmsContent(String content);
}
