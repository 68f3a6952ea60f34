/*
 * Opens turn-by-turn routes in the Tencent, Baidu or Gaode map apps by building each app's own URI
 * scheme into an ACTION_VIEW intent limited to that app's package. Before launching, callers can
 * check that the app exists with isInstallByRead.
 */
package cn.sellerex.angel.rider.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 调起第三方地图导航（腾讯、百度、高德）。Coordinates are GCJ-02, the type the location SDK is set
 * to.
 */
public class AmapUtil {

    /**
     * 通过应用数据目录判断是否安装了某个应用
     */
    public static boolean isInstallByRead(String packageName) {
        // Checks only whether a directory with that package name exists under /data/data; no
        // package manager is asked.
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * 腾讯地图路线规划
     *
     * @param type drive 驾车，bus 公交，walk 步行
     */
    public static void goToTenCentNaviActivity(Context context, String type, String fromName, double fromLat, double fromLng,
                                               String toName, double toLat, double toLng) {
        // Place names are URL-encoded, so Chinese text or an "&" cannot break the query.
        // Coordinates are written as "lat,lng" with Java's double text, for example
        // "31.23,121.47".
        StringBuffer uri = new StringBuffer("qqmap://map/routeplan?")
                .append("type=").append(type)
                .append("&from=").append(Uri.encode(fromName))
                .append("&fromcoord=").append(fromLat).append(",").append(fromLng)
                .append("&to=").append(Uri.encode(toName))
                .append("&tocoord=").append(toLat).append(",").append(toLng)
                .append("&referer=").append(context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        // Limited to the Tencent Maps package, so when that app is missing startActivity throws
        // ActivityNotFoundException instead of offering other apps.
        intent.setPackage("com.tencent.map");
        context.startActivity(intent);
    }

    /**
     * 百度地图路线规划
     *
     * @param mode driving 驾车，transit 公交，walking 步行
     */
    public static void goToBaiduNaviActivity(Context context, double originLat, double originLng,
                                             double destinationLat, double destinationLng, String mode) {
        // coord_type=gcj02 tells Baidu the coordinates are GCJ-02, not its own coordinate system,
        // so it converts them. The calling app's package name goes in src.
        StringBuffer uri = new StringBuffer("baidumap://map/direction?")
                .append("origin=").append(originLat).append(",").append(originLng)
                .append("&destination=").append(destinationLat).append(",").append(destinationLng)
                .append("&mode=").append(mode)
                .append("&coord_type=gcj02")
                .append("&src=").append(context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.setPackage("com.baidu.BaiduMap");
        context.startActivity(intent);
    }

    /**
     * 高德地图导航
     *
     * @param appName 来源应用名称
     * @param poiName 目的地名称，可为 null
     * @param dev     0 坐标不需要偏移（GCJ-02），1 需要
     * @param style   导航方式，0 速度最快
     */
    public static void goToGaodeNaviActivity(Context context, String appName, String poiName, String lat, String lon,
                                             String dev, String style) {
        // lat and lon are passed as given text without encoding. poiname is left out entirely when
        // null, not sent empty.
        StringBuffer uri = new StringBuffer("androidamap://navi?")
                .append("sourceApplication=").append(Uri.encode(appName));
        if (poiName != null) {
            uri.append("&poiname=").append(Uri.encode(poiName));
        }
        uri.append("&lat=").append(lat)
                .append("&lon=").append(lon)
                .append("&dev=").append(dev)
                .append("&style=").append(style);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        // The default category is added along with the Gaode package, so only that app's
        // navigation screen can take the intent.
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }
}
