/*
 * Keeps one process-wide instance that stores map configuration and POI icon version numbers, plus
 * a last-check timestamp, in a private SharedPreferences file, and works out three directory paths
 * once at construction. Version keys join a fixed prefix to a caller-supplied flag, so each flag
 * keeps its own counter, and every getter returns 0 for a key never written. Each setter writes
 * synchronously with commit() and returns whether the write succeeded. The render and satellite
 * directories sit under a root chosen by getStorageRoot, while the config directory always sits
 * under the app's internal files directory.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

public class MapConfigCache {

	/**
	 * volatile so the double-checked locking in getInstance hands other threads a fully
	 * constructed instance.
	 */
	private static volatile MapConfigCache instance;
	private SharedPreferences prefs = null;
	
	private String renderDir;
	private String satDir;
	private String configDir;
	
	public static MapConfigCache getInstance(Context context) {
		if (instance == null) {
			synchronized (MapConfigCache.class) {
				if (instance == null) {
					// The application context is kept, so the singleton holds no Activity; the
					// Context passed on later calls is ignored once the instance exists.
					instance = new MapConfigCache(context.getApplicationContext());
				}
			}
		}
		
		return instance;
	}
	
	private MapConfigCache(Context context) {
		prefs = context.getSharedPreferences("com.tencent.tencentmap.mapsdk.maps.offlinemap", Context.MODE_PRIVATE);
		// The storage root is chosen once here, so later permission or mount changes do not move
		// renderDir or satDir.
		final String strPath = getStorageRoot(context);
		renderDir = strPath + "/tencentmapsdk/data/v3/render/";	
		satDir = strPath + "/tencentmapsdk/data/sat/";
		configDir = context.getFilesDir().getAbsolutePath() + "/config/";
	}
	
	public int getMapConfigVersion(String flag) {
		return prefs.getInt("mapConfigVersion_" + flag, 0);
	}
	
	public boolean setMapConfigVersion(int version, String flag) {
		// commit() blocks until the value is on disk and returns false if the write fails; for
		// example, setMapConfigVersion(3, "x") stores 3 under key mapConfigVersion_x.
		return prefs.edit().putInt("mapConfigVersion_" + flag, version).commit();
	}
	
	public long getMapConfigLastCheckTime() {
		return prefs.getLong("mapConfigLastCheckTime", 0L);
	}
	
	public boolean setMapConfigLastCheckTime(long current) {
		return prefs.edit().putLong("mapConfigLastCheckTime", current).commit();
	}
	
	public int getPoiIconVersion(String flag) {
		return prefs.getInt("mapPoiIcon" + "_" + flag, 0);
	}
	
	public boolean setPoiIconVersion(int version, String flag) {
		return prefs.edit().putInt("mapPoiIcon" + "_" + flag, version).commit();
	}
	
	public int getPoiIconNaviVersion(String flag) {
		return prefs.getInt("mapPoiIconNavi" + "_" + flag, 0);
	}
	
	public boolean setPoiIconNaviVersion(int version, String flag) {
		return prefs.edit().putInt("mapPoiIconNavi" + "_" + flag, version).commit();
	}
	
	public int getPoiIconSatVersion(String flag) {
		return prefs.getInt("mapPoiIconSat" + "_" + flag, 0);
	}
	
	public boolean setPoiIconSatVersion(int version, String flag) {
		return prefs.edit().putInt("mapPoiIconSat" + "_" + flag, version).commit();
	}
	
	public int getPoiIconDarkVersion(String flag) {
		return prefs.getInt("mapPoiIconDark" + "_" + flag, 0);
	}
	
	public boolean setPoiIconDarkVersion(int version, String flag) {
		return prefs.edit().putInt("mapPoiIconDark" + "_" + flag, version).commit();
	}
	
	public String getRenderDir() {
		return renderDir;
	}

	public String getSatDir() {
		return satDir;
	}

	public String getConfigDir() {
		return configDir;
	}
	
	 @SuppressLint("NewApi")
	 private String getStorageRoot(Context context){
		 boolean boSdcard = Environment.getExternalStorageState().equals(
	                Environment.MEDIA_MOUNTED);
		 
		 boolean permission = true;
	        // Above API 22 storage permissions are granted at run time, so both read and write are
	        // checked; on older versions they count as granted.
	        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP_MR1){
	            final int writePermission = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
	            final int readPermission = context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
	            if(writePermission != PackageManager.PERMISSION_GRANTED
	                    || readPermission != PackageManager.PERMISSION_GRANTED){
	                permission = false;
	            }
	        }
		 
		 String strSdkDirectory;
		 if (boSdcard && permission) {
			 strSdkDirectory = Environment.getExternalStorageDirectory().getPath();
			 long lAvailableSize = getAvailableSizeMb(strSdkDirectory);
			 // Under 5 MB free on external storage, internal storage is tried, and if that also
			 // has under 5 MB, external is used after all: external 3 MB with internal 40 MB gives
			 // the files dir, external 3 MB with internal 2 MB gives external.
			 if (lAvailableSize < 5) {
				 strSdkDirectory = context.getFilesDir().getPath();
				 long lSize = getAvailableSizeMb(strSdkDirectory);
				 if (lSize < 5) {
					 strSdkDirectory = Environment.getExternalStorageDirectory().getPath();
				 }
			 }
		 }
		 else {
			 // Without mounted external storage or without both permissions, the internal files
			 // directory is used whatever its free space.
			 strSdkDirectory = context.getFilesDir().getPath();
		 }
		 return strSdkDirectory;
	 }
	 
	 /**
	 * 取指定路径所在存储的剩余容量（MB）
	 * @param path 目录路径
	 */
	public long getAvailableSizeMb(final String path) {
		long lSize = 0;

		// Any exception, such as a path StatFs cannot read, leaves the result at 0, which
		// getStorageRoot treats as under 5 MB.
		try {
			StatFs statfs = new StatFs(path);
			long blocSize = statfs.getBlockSize();
			long availaBlock = statfs.getAvailableBlocks();
			// Available blocks times block size, divided by 1024 twice and truncated: 2,000 blocks
			// of 4,096 bytes is 8,192,000 bytes, giving 7 MB.
			lSize = availaBlock * blocSize / 1024 / 1024;
		} catch (Exception e) {
		}

		return lSize;
	}
}
