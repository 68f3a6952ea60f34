/*
 * Keeps map config and POI icon files current, with one shared instance per process. The first
 * call to updateConfigIfNeeded loads the last check time and per-channel versions from
 * MapConfigCache. After that, a check runs at most once a day on a new thread. For each of five
 * resources, the thread first asks only whether an update exists, and asks again with data only
 * when the answer's updateFlag is 1. A payload is written only if its MD5 matches the declared
 * one, and the check time is saved only when all five resources succeed, so any failure leads to
 * another check on the next call.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

public class MapConfigManager {

    private static volatile MapConfigManager instance = null;
	//配置文件名称
	private static String configName = "mapcfg";
	// The config service's address: the system property map.config.url, by default on this machine.
	private static final String CONFIG_URL = System.getProperty("map.config.url", "http://127.0.0.1:18090/mapconfig");
	/**
	 * Set to false in the constructor when the config key for enabled is "false", ignoring case;
	 * updateConfigIfNeeded then does nothing.
	 */
	private static boolean enabled = true;
    private String channel = "";

    /**
     * 0 means no check has been recorded; while it stays 0, each call reloads the cached values
     * and starts a check.
     */
    private long lastCheckTime;
    /**
     * Versions start at -1 until loaded from the cache; each is sent with its request.
     */
    private int mapcfgVersion;
    private int poiIconVersion;
    private int poiIconNavVersion;
    private int poiIconSatVersion;
    private int poiIconDarkVersion;

    
    private Context context = null;
    private MapConfigManager(Context context) {
        this.lastCheckTime = 0;
    	this.mapcfgVersion = -1;
    	this.poiIconVersion = -1;
    	this.poiIconNavVersion = -1;
    	this.poiIconSatVersion = -1;
    	this.poiIconDarkVersion = -1;

        this.context = context.getApplicationContext();

        String sEnabled = GeoUtils.getConfigValue(this.context, GeoUtils.KEY_ENABLED);
        if (!TextUtils.isEmpty(sEnabled)) {
            if ("false".equalsIgnoreCase(sEnabled)) {
            	enabled = false;
            }
        }
        
        String sConfName = GeoUtils.getConfigValue(this.context, GeoUtils.KEY_VERSION);
        if (!TextUtils.isEmpty(sConfName)) {
        	// With a version value of "v2", the base name becomes "mapcfg_v2", and requests then
        	// use "mapcfg_v2_" plus the channel.
        	configName += "_" + sConfName;
        }

        String sChannel = GeoUtils.getConfigValue(this.context, GeoUtils.KEY_CHANNEL);

        if (!TextUtils.isEmpty(sChannel.trim())) {
        	channel = sChannel.trim();
        }
    }

    /**
     * Double-checked locking on the volatile instance; the first caller's context, converted to
     * its application context, is the one that is kept.
     */
    public static MapConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MapConfigManager.class) {
                if (instance == null) {
                    instance = new MapConfigManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Returns true whenever updating is enabled, whether or not a check is started.
     */
    public boolean updateConfigIfNeeded() {
        boolean firstTime = false;
		//是否开启地图配置更新功能
        if (!enabled) {
            return false;
        }

        if (lastCheckTime == 0) {
            MapConfigCache cache = MapConfigCache.getInstance(context);
            lastCheckTime = cache.getMapConfigLastCheckTime();
        	mapcfgVersion = cache.getMapConfigVersion(channel);
        	poiIconVersion = cache.getPoiIconVersion(channel);
        	poiIconNavVersion = cache.getPoiIconNaviVersion(channel);
        	poiIconSatVersion = cache.getPoiIconSatVersion(channel);
        	poiIconDarkVersion = cache.getPoiIconDarkVersion(channel);
        	
            firstTime = true;
        }

        // 24 * 60 * 60 * 1000 ms is one day since the last fully successful check.
        if ((System.currentTimeMillis() - lastCheckTime >= 24 * 60 * 60 * 1000L) || firstTime) {
        	// Network and file work run on a new thread; the version fields and lastCheckTime are
        	// updated from that thread.
        	new Thread() {
        		@Override
        		public void run() {
					MapConfigCache cache = MapConfigCache.getInstance(context);
					String configDir = cache.getConfigDir();
		            if (!IoUtils.ensureDir(configDir)) {
		            	MapLog.error("Unable to create folder:" + configDir);
		            	return;
		            }
		            
		            boolean allCheckDone = true;
		            
		            // 1. mapconfig.dat
		            ConfigInfoRequest req = buildConfigRequest(mapcfgVersion, false, configName + "_" + channel);
		            ConfigInfo cir = requestConfigInfo(req);
		            if (cir != null) {
		            	if (cir.updateFlag == 1) {
		            		//有更新，再次请求并带回数据
		        			req = buildConfigRequest(mapcfgVersion, true, configName + "_" + channel);
		        		    cir = requestConfigInfo(req);
		        		    // For the main config a returned version of 0 counts as success; the
		        		    // four icons require a version above 0.
		        		    int version = writeConfigFile(cir, configDir + "mapconfig.dat");
		        		    if (version >= 0) {
		        		    	mapcfgVersion = version;
		        		    	cache.setMapConfigVersion(version, channel);
		        		    } else {
		        		    	allCheckDone = false;
		        		    }
		            	}
		            } else {
		            	allCheckDone = false;
		            }
		            
		            // 2. poi_icon.png
		            req = buildConfigRequest(poiIconVersion, false, "poi_icon_" + channel);
		            cir = requestConfigInfo(req);
		            if (cir != null) {
		            	if (cir.updateFlag == 1) {
		            		//有更新，再次请求并带回数据
		        			req = buildConfigRequest(poiIconVersion, true, "poi_icon_" + channel);
		        		    cir = requestConfigInfo(req);
		        		    int version = writeConfigFile(cir, configDir + HashUtils.hashFileName("poi_icon.png"));
		        		    if (version > 0) {
		        		    	poiIconVersion = version;
		        		    	cache.setPoiIconVersion(version, channel);
		        		    } else {
		        		    	allCheckDone = false;
		        		    }
		            	}
		            } else {
		            	allCheckDone = false;
		            }
		            
		            // 3. poi_icon_navi.png
		            req = buildConfigRequest(poiIconNavVersion, false, "poi_icon_nav_" + channel);
		            cir = requestConfigInfo(req);
		            if (cir != null) {
		            	if (cir.updateFlag == 1) {
		            		//有更新，再次请求并带回数据
		        			req = buildConfigRequest(poiIconNavVersion, true, "poi_icon_nav_" + channel);
		        		    cir = requestConfigInfo(req);
		        		    int version = writeConfigFile(cir, configDir + HashUtils.hashFileName("poi_icon_navi.png"));
		        		    if (version > 0) {
		        		    	poiIconNavVersion = version;
		        		    	cache.setPoiIconNaviVersion(version, channel);
		        		    } else {
		        		    	allCheckDone = false;
		        		    }
		            	}
		            } else {
		            	allCheckDone = false;
		            }
		            
		            // 4. poi_icon_sat.png
		            req = buildConfigRequest(poiIconSatVersion, false, "poi_icon_sat_" + channel);
		            cir = requestConfigInfo(req);
		            if (cir != null) {
		            	if (cir.updateFlag == 1) {
		            		//有更新，再次请求并带回数据
		        			req = buildConfigRequest(poiIconSatVersion, true, "poi_icon_sat_" + channel);
		        		    cir = requestConfigInfo(req);
		        		    int version = writeConfigFile(cir, configDir + HashUtils.hashFileName("poi_icon_sat.png"));
		        		    if (version > 0) {
		        		    	poiIconSatVersion = version;
		        		    	cache.setPoiIconSatVersion(version, channel);
		        		    } else {
		        		    	allCheckDone = false;
		        		    }
		            	}
		            } else {
		            	allCheckDone = false;
		            }
		            
		            // 5. poi_icon_dark.png
		            req = buildConfigRequest(poiIconDarkVersion, false, "poi_icon_dark_" + channel);
		            cir = requestConfigInfo(req);
		            if (cir != null) {
		            	if (cir.updateFlag == 1) {
		            		//有更新，再次请求并带回数据
		        			req = buildConfigRequest(poiIconDarkVersion, true, "poi_icon_dark_" + channel);
		        		    cir = requestConfigInfo(req);
		        		    int version = writeConfigFile(cir, configDir + HashUtils.hashFileName("poi_icon_dark.png"));
		        		    if (version > 0) {
		        		    	poiIconDarkVersion = version;
		        		    	cache.setPoiIconDarkVersion(version, channel);
		        		    } else {
		        		    	allCheckDone = false;
		        		    }
		            	}
		            } else {
		            	allCheckDone = false;
		            }
		            
		            // 保存地图配置检查时间
		            if (allCheckDone) {
		            	lastCheckTime = System.currentTimeMillis();
			            cache.setMapConfigLastCheckTime(lastCheckTime);
		            }
        		}
        	}.start();
        }

        return true;
    }
    
    /**
     * 构建请求rpc对象
     */
    private ConfigInfoRequest buildConfigRequest(int version, boolean withData, String sname) {
    	ConfigInfoRequest req = new ConfigInfoRequest();
    	ConfigInfoItem item = new ConfigInfoItem();
    	item.updateFlag = withData ? 1 : 0;
    	item.version = version;
    	item.name = sname;
    	ArrayList<ConfigInfoItem> list = new ArrayList<ConfigInfoItem>();
    	list.add(item);
    	req.setItems(list);

		return req;
    }
    
    /**
     * 网络请求，并返回解析后的第一条配置信息
     */
    private ConfigInfo requestConfigInfo(ConfigInfoRequest req) {
        ConfigInfo cir = null;
    	try {
	    	// The request is encoded with command "CMD_ConfCheck" and posted to CONFIG_URL; the
	    	// reply is decoded and its body read as a ConfigInfoResponse with UTF-8 strings.
	    	Packet pkg = PacketCodec.encode(req, 8, "CMD_ConfCheck");
	        byte[] cbody = IoUtils.readAllBytes(MapDataFetcher.getInstance().getFetcher().post(CONFIG_URL, pkg.toByteArray("UTF-8")));
	        
	        if (cbody == null) {
	        	return null;
			}
	        
	        Packet rsp = PacketCodec.decode(cbody);
	        
	        JceInputStream jis = new JceInputStream(rsp.getBody());
	        jis.setEncoding("utf-8");
		    ConfigInfoResponse scresp = new ConfigInfoResponse();
		    scresp.readFrom(jis);
		    
		    if (scresp.configs != null && scresp.configs.size() > 0) {
		    	cir = scresp.configs.get(0);
		    }
	    } catch (Exception e) {
	    	cir = null;
	    	MapLog.error("getConfInfoRsp get exception:" + e.getMessage());
	    	return null;
	    }
	    
	    return cir;
	}

	/**
	 * Returns the config's version after writing the file, or -1 when there is no config, no
	 * update flag, the data does not decompress, or the MD5 does not match.
	 */
	private int writeConfigFile(ConfigInfo cir, String targetFile) {
		int version = -1;

		if (cir != null && cir.updateFlag == 1) {
			byte[] data = cir.data;

			if (cir.compressType == 1) {
				data = DataCompressor.decompress(data);
			}

			if (data != null) {
				String md5 = MD5Utils.md5(data);
				if (TextUtils.equals(cir.md5, md5)) {
					// The target file is overwritten rather than appended to.
					IoUtils.writeBytes(data,targetFile,false);
					version = cir.version;
				}
			} else {
				MapLog.error("error update config file");
			}
		}

		return version;
	}
}
