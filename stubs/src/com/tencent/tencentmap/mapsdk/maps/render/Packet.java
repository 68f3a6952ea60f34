/*
 * Stand-in for the request/response packet of the TAF protocol Tencent's map SDK speaks to its
 * config service: a command name, a version and a body. Missing from the tree, and the served
 * SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Packet {
    final int version;
    final String command;
    private final byte[] body;

    Packet(int version, String command, byte[] body) {
        this.version = version;
        this.command = command;
        this.body = body;
    }

    public byte[] getBody() {
        return body;
    }

    public byte[] toByteArray(String encoding) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(version);
        byte[] name = command.getBytes(encoding);
        out.writeInt(name.length);
        out.write(name);
        out.writeInt(body.length);
        out.write(body);
        out.flush();
        return bytes.toByteArray();
    }
}
