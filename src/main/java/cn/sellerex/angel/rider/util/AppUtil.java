/*
 * Collects static helpers used across the app: login and profile values read from
 * PreferencesHelper, money and weight text built with BigDecimal, phone and bank-card checks,
 * dialing, date and version lookups, and app-local broadcasts. All methods are stateless, and each
 * reads storage or the package manager on every call.
 */
package cn.sellerex.angel.rider.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import cn.sellerex.angel.rider.ui.bean.AngelDataBean;
import cn.sellerex.angel.rider.ui.bean.UserInfoBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 常用工具：登录信息、金额和重量格式、校验等
 */
public class AppUtil {

    /**
     * 登录凭证，未登录时为 ""
     */
    public static String getToken() {
        return PreferencesHelper.getStringData(PreferenceKey.TOKEN);
    }

    public static long getUserId() {
        // 0 when no user id has been saved.
        return PreferencesHelper.getLongData(PreferenceKey.UID);
    }

    /**
     * 保存的个人信息，没有时为 null
     */
    public static UserInfoBean getUserBean() {
        return PreferencesHelper.getObject(PreferenceKey.USER_INFO, UserInfoBean.class);
    }

    /**
     * 保存的天使信息。Never null: before the first save an empty bean is returned.
     */
    public static AngelDataBean.AngelInfoBean getAngelInfoBean() {
        // A missing record gives a new empty bean so callers need no null check. That empty bean
        // is not saved back.
        AngelDataBean.AngelInfoBean angelInfoBean = PreferencesHelper.getObject(PreferenceKey.ANGEL_INFO, AngelDataBean.AngelInfoBean.class);
        if (angelInfoBean == null) {
            angelInfoBean = new AngelDataBean.AngelInfoBean();
        }
        return angelInfoBean;
    }

    public static boolean isTransFirst() {
        // Both first-time flags read true until something stores false under their key.
        return PreferencesHelper.getBooleanData(PreferenceKey.TRANS_FIRST, true);
    }

    public static boolean isAngelFirst() {
        return PreferencesHelper.getBooleanData(PreferenceKey.ANGEL_FIRST, true);
    }

    /**
     * 金额：分转元，保留两位小数。For example 1250 gives "12.50".
     */
    public static String roundOffPrice(double price) {
        // valueOf uses the double's shortest text, so no binary noise enters. Dividing by 100
        // always ends in a finite decimal, so no scale is needed for the division. For example,
        // 1255.5 becomes 12.555, which rounds half up to "12.56".
        return BigDecimal.valueOf(price).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 保留两位小数。For example 3.2 gives "3.20".
     */
    public static String roundOffDouble(double value) {
        // Rounds half up on the decimal text of the double. For example, 2.005 gives "2.01".
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 重量（公斤），整数
     */
    public static String roundOffWeight(int weight) {
        return String.valueOf(weight);
    }

    /**
     * 重量（公斤）：最多三位小数，去掉末尾的 0。For example 2.5 gives "2.5" and 3.0 gives "3".
     */
    public static String roundOffWeight3Intodouble4Rider(double weight) {
        // toPlainString is needed after stripping, because 100.000 strips to 1E+2, which plain
        // formatting writes as "100". A value such as 1.2345 first rounds to 1.235.
        return BigDecimal.valueOf(weight).setScale(3, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 字符串形式的重量，去掉末尾的 0。For example "2.500" gives "2.5". Empty text is returned as is.
     */
    public static String stringTrans(String weight) {
        if (TextUtils.isEmpty(weight)) {
            return weight;
        }
        // Text that is not a number makes parseDouble throw a NumberFormatException. Only null or
        // "" is returned unchanged.
        return roundOffWeight3Intodouble4Rider(Double.parseDouble(weight));
    }

    /**
     * 拨打电话：打开拨号界面
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isMobileVallid(String phone) {
        // The second digit must be 3 to 9 and the whole string must match, so "12345678901" and a
        // number with spaces are rejected.
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * 银行卡号：16 到 19 位数字
     */
    public static boolean isCsardNoVallid(String cardNo) {
        return !TextUtils.isEmpty(cardNo) && Pattern.matches("^\\d{16,19}$", cardNo);
    }

    /**
     * 银行卡号 Luhn 校验：from the rightmost digit, every second digit is doubled (minus 9 when
     * over 9) and the sum of all digits must be a multiple of 10.
     */
    public static boolean matchLuhn(String cardNo) {
        // Expects only digits. Any other character becomes a value outside 0 to 9, and an empty
        // string sums to 0 and passes, so check the format with isCsardNoVallid first. For
        // example, "79927398713" sums to 70 and passes.
        int sum = 0;
        boolean doubleIt = false;
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int digit = cardNo.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getDate() {
        // A new SimpleDateFormat on each call means no instance is ever shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 版本名称
     */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Falls back to "" when the package lookup fails, and getVersionCode falls back to 0
            // in the same way.
            return "";
        }
    }

    /**
     * 版本号
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 发送广播，内容放在 extra "message" 中，只发给本应用
     */
    public static void sendMessageBroast(Context context, String action, String message) {
        Intent intent = new Intent(action);
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("message", message);
        context.sendBroadcast(intent);
    }
}
