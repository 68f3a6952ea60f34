/*
 * Stores app-wide values in one private SharedPreferences file reached through the MyApplication
 * instance, with typed setters and getters plus JSON storage of whole objects through Gson. Every
 * write uses apply, and every getter falls back to a fixed default when the key is missing.
 */
package cn.sellerex.angel.rider.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.sellerex.angel.rider.MyApplication;

import com.google.gson.Gson;

/**
 * 本地存储。All values live in one SharedPreferences file of the application, so any screen can
 * read them without a Context. Keys are listed in PreferenceKey.
 */
public class PreferencesHelper {
    private static final String PREFERENCES_NAME = "angel_rider";

    private static SharedPreferences getPreferences() {
        // Requires MyApplication.getInstance() to be set before the first call. Android caches
        // preferences by name, so repeated lookups return the same object.
        return MyApplication.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void setInfo(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // a write already sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    public static void setInfo(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void setInfo(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void setInfo(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    /**
     * A missing key reads as "".
     */
    public static String getStringData(String key) {
        return getPreferences().getString(key, "");
    }

    public static int getIntData(String key) {
        // A missing int or long reads as 0, and a missing boolean reads as the given default.
        return getPreferences().getInt(key, 0);
    }

    public static long getLongData(String key) {
        return getPreferences().getLong(key, 0L);
    }

    public static boolean getBooleanData(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    /**
     * 保存对象。The object is stored as its JSON text, so beans need not be Serializable.
     */
    public static void putObject(String key, Object object) {
        // Storing null writes the text "null", which getObject then parses back to null.
        setInfo(key, new Gson().toJson(object));
    }

    /**
     * 读取对象，没有保存过时返回 null
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        String json = getStringData(key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Fields missing from the stored JSON keep their defaults. Unknown JSON keys are ignored,
        // so renaming a bean field drops that saved value.
        return new Gson().fromJson(json, clazz);
    }

    /**
     * 清空所有数据（退出登录）
     */
    public static void clearData() {
        // Removes every key, so flags such as TRANS_FIRST read as their default true again
        // afterwards.
        getPreferences().edit().clear().apply();
    }
}
