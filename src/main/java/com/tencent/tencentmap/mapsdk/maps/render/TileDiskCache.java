/*
 * Stores heat map tile bitmaps as PNG files, one per tile, under a per-package folder on external
 * storage, with tile.toString() as the file name. loadTile and saveTile read and write a single
 * tile, and clearCache deletes the folder's contents when the node data changes or the layer is
 * destroyed.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

class TileDiskCache {
    private static String heatMapDir = "/TencentMapSDK/HeatMap";
    private String packageName;

    public TileDiskCache(Context ctx) {
        packageName = ctx.getPackageName();
    }

    /**
     * Creates the package folder if it is missing, then returns the tile's file path inside it.
     */
    private String getTilePath(HeatTile tile) {
        File dir = new File(getCacheDir() + File.separator + packageName);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir.getPath() + File.separator + tile.toString();
    }

    /**
     * Reports a hit as soon as the file exists, and hands the decoded bitmap to the tile as is;
     * any error counts as a miss.
     */
    public boolean loadTile(HeatTile tile) {
        boolean loadResult = false;
        try {
            String filePath = getTilePath(tile);
            File f = new File(filePath);
            if (f.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                tile.setBitmap(bitmap);
                loadResult = true;
            }
        } catch (Exception e) {

        }
        return loadResult;
    }

    /**
     * Writes the bitmap as PNG at quality 100, replacing any earlier file for the tile; returns
     * false on any error.
     */
    public boolean saveTile(HeatTile tile, Bitmap bitmap) {
        boolean saveResult;
        try {
            String filePath = getTilePath(tile);
            FileOutputStream fos = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            saveResult = true;
        } catch (Exception e) {
            e.printStackTrace();
            saveResult = false;
        }
        return saveResult;
    }

    /**
     * Returns the external storage root, not the heat map folder, and creates that folder along
     * the way; returns null if storage is not mounted.
     */
    public static String getSdCardRoot() {
        String sdcard = Environment.getExternalStorageState();

        String path = null;

        boolean sdCardExist = sdcard.equals(android.os.Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            try {
                String fileDir = Environment.getExternalStorageDirectory().getPath();
                String dirPath = fileDir + heatMapDir;
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                path = fileDir;
            } catch (Exception e) {

            }
        }
        return path;
    }

    public static String getCacheDir() {
        String sdRoot = getSdCardRoot();
        String dir;
        if (sdRoot == null) {
            dir = null;
        } else {
            dir = sdRoot + heatMapDir;
        }
        return dir;
    }

    /**
     * Synchronized so that two clears do not run at once; it deletes the package folder's contents
     * but keeps the folder, and returns true only if every entry was removed.
     */
    public synchronized boolean clearCache() {
        boolean result = false;
        String fileDir = Environment.getExternalStorageDirectory().getPath() + heatMapDir + "/" + packageName;
        try {
            File cacheDir = new File(fileDir);
            if (cacheDir.isDirectory()) {
                if(deleteRecursively(cacheDir)){
                    result = true;
                }
            }
        }catch (Exception e){

        }
        return result;
    }

    /**
     * Deletes each entry, emptying subfolders first, and stops with false at the first entry that
     * cannot be deleted; the folder passed in is not deleted.
     */
    private static boolean deleteRecursively(File dir) {
        boolean result = false;
        if(dir.isDirectory()){
            for (File file : dir.listFiles()) {
                if(file.isDirectory()){
                    deleteRecursively(file);
                }
                if(!file.delete()){
                    return  result;
                }
            }
            result = true;
        }

        return result;
    }
}
