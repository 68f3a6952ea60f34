/*
 * Stand-in for PacketCodec of Tencent's map SDK: packs a request into a Packet and reads an
 * answer's bytes back into one (the form Packet.toByteArray writes, strings in UTF-8). Missing
 * from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import java.io.IOException;

public final class PacketCodec {

    /**
     * The SDK sends only ConfigInfoRequests.
     */
    public static Packet encode(Object request, int version, String command) throws IOException {
        return new Packet(version, command, ((ConfigInfoRequest) request).toByteArray());
    }

    public static Packet decode(byte[] data) throws IOException {
        JceInputStream in = new JceInputStream(data);
        int version = in.readInt();
        String command = in.readString();
        byte[] body = new byte[in.readInt()];
        in.readFully(body);
        return new Packet(version, command, body);
    }
}
