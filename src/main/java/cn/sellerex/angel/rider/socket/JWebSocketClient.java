/*
 * Supplies empty bodies for the four abstract WebSocketClient callbacks, so the anonymous
 * subclasses in ClientThread and JWebSocketClientService override only what they use.
 */
package cn.sellerex.angel.rider.socket;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * 聊天长连接客户端
 * The callbacks do nothing here; users override the ones they need (onMessage at least). All of
 * them run on the client's own socket thread, not on the main thread.
 */
public class JWebSocketClient extends WebSocketClient {
    public JWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
    }
}
