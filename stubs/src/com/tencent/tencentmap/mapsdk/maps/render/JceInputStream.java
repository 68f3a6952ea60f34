/*
 * Stand-in for JceInputStream of the JCE/TAF protocol library Tencent's map SDK uses: reads the
 * framed form of the config service's messages; strings in the set encoding. Missing from the
 * tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class JceInputStream extends DataInputStream {
    private String encoding = "UTF-8";

    public JceInputStream(byte[] data) {
        super(new ByteArrayInputStream(data));
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String readString() throws IOException {
        byte[] bytes = new byte[readInt()];
        readFully(bytes);
        return new String(bytes, encoding);
    }
}
