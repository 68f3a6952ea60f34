/*
 * Deletes and measures the app's cache data. The public methods pass the internal cache, external
 * cache or files directory to two recursive walkers: one deletes contents and one adds up file
 * lengths. The external cache is touched only while external storage is mounted, and the total is
 * formatted as KB, MB or GB text.
 */
package cn.sellerex.angel.rider.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 清除缓存
 */
public class CleanCache {

    /**
     * 清除 /data/data/包名/cache
     */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * 清除 sdcard/Android/data/包名/cache
     */
    public static void cleanExternalCache(Context context) {
        // When storage is not mounted, the external cache is skipped without any error.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * 清除 /data/data/包名/files
     */
    public static void cleanFiles(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    /**
     * 缓存大小（内部和外部 cache 目录）
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // Counts only the internal and external cache directories, not the files directory that
        // cleanFiles empties.
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes what the directory holds; the directory itself stays.
     */
    private static void deleteFilesByDirectory(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        // listFiles returns null when the directory cannot be read, and then nothing is deleted.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subdirectories are emptied first, because File.delete fails on a directory that
                // still has contents.
                deleteFilesByDirectory(file);
            }
            // The result of delete is ignored, so files that cannot be removed stay without any
            // report.
            file.delete();
        }
    }

    /**
     * Adds up the lengths of files at every depth, counting nothing for the directory entries
     * themselves. A null or unreadable directory counts as 0.
     */
    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        if (file == null) {
            return size;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return size;
        }
        for (File child : files) {
            if (child.isDirectory()) {
                size += getFolderSize(child);
            } else {
                size += child.length();
            }
        }
        return size;
    }

    /**
     * 格式化大小：under 1 KB shows "0K", otherwise KB, MB or GB with two decimals.
     */
    private static String getFormatSize(double size) {
        // For example, 500 bytes give "0K", 1536 bytes give "1.50KB", and 3145728 bytes give
        // "3.00MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return BigDecimal.valueOf(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return BigDecimal.valueOf(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return BigDecimal.valueOf(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
