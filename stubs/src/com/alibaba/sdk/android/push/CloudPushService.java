/*
 * Stand-in for CloudPushService of Alibaba Cloud's mobile push SDK (alicloud-android-push), which
 * is not served to this build and could only talk to Alibaba's push servers. Plain stand-in; see
 * noonesdk.PushServiceFactory for what it does.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

/**
 * Only four of the SDK's methods are declared here; tags and aliases are absent.
 */
public interface CloudPushService {

    /**
     * Registers this device with the push channel; onSuccess gets the device id.
     */
    void register(Context context, CommonCallback callback);

    /**
     * Id of this device on the push channel; null before PushServiceFactory.init.
     */
    String getDeviceId();

    /**
     * Binds an account (here the rider's phone number), so pushes sent to it reach this device.
     */
    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);
}
