/*
 * Stand-in for GeoUtils of Tencent's map SDK: conversions and small helpers the SDK's Java side
 * shares. Config values are the app's <meta-data> entries. Missing from the tree, and the served
 * SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.IOException;
import java.io.InputStream;

public final class GeoUtils {
    public static final String KEY_ENABLED = "TencentMapSDK.config.enabled";
    public static final String KEY_VERSION = "TencentMapSDK.config.version";
    public static final String KEY_CHANNEL = "TencentMapSDK.config.channel";

    /** Shared by every map; made by the first MapViewDelegate. */
    public static ObjectPool objectPool;

    public static GeoPoint toGeoPoint(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        return new GeoPoint((int) Math.round(latLng.latitude * 1E6), (int) Math.round(latLng.longitude * 1E6));
    }

    public static LatLng toLatLng(GeoPoint geoPoint) {
        if (geoPoint == null) {
            return null;
        }
        return new LatLng(geoPoint.getLatitudeE6() / 1E6, geoPoint.getLongitudeE6() / 1E6);
    }

    /**
     * The asset, or null when the app has none of that name.
     */
    public static InputStream openAsset(Context context, String name) {
        try {
            return context.getAssets().open(name);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * A colour channel 0..255 as 0..1.
     */
    public static float toUnitFloat(int channel) {
        return channel / 255f;
    }

    /**
     * The app's manifest <meta-data> value under key, or "" when there is none.
     */
    public static String getConfigValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return info.metaData == null || info.metaData.get(key) == null ? "" : String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getUserAgent() {
        return "androidsdk (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /**
     * Whether the map shows its normal (not satellite) base map; no base map is drawn here.
     */
    public static void setNormalMap(boolean normal) {
    }
}
