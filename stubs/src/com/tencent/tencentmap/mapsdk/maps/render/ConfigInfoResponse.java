/*
 * Stand-in for ConfigInfoResponse of Tencent's map SDK config service protocol: the answers, read
 * in the framed form ConfigInfoRequest writes. Missing from the tree, and the served SDK's own
 * cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ConfigInfoResponse {
    public List<ConfigInfo> configs;

    public void readFrom(JceInputStream in) throws IOException {
        int count = in.readInt();
        configs = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ConfigInfo info = new ConfigInfo();
            info.updateFlag = in.readInt();
            info.version = in.readInt();
            info.compressType = in.readInt();
            info.md5 = in.readString();
            info.data = new byte[in.readInt()];
            in.readFully(info.data);
            configs.add(info);
        }
    }
}
