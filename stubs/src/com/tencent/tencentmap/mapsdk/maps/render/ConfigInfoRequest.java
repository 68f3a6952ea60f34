/*
 * Stand-in for ConfigInfoRequest of Tencent's map SDK config service protocol (JCE/TAF, whose
 * encoding is not available here): the files asked about, written as a framed binary form of
 * the same fields.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ConfigInfoRequest {
    private ArrayList<ConfigInfoItem> items = new ArrayList<>();

    public void setItems(ArrayList<ConfigInfoItem> items) {
        this.items = items;
    }

    byte[] toByteArray() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(items.size());
        for (ConfigInfoItem item : items) {
            out.writeInt(item.updateFlag);
            out.writeInt(item.version);
            byte[] name = item.name.getBytes("UTF-8");
            out.writeInt(name.length);
            out.write(name);
        }
        out.flush();
        return bytes.toByteArray();
    }
}
