/*
 * Service that owns a single JWebSocketClient. onStartCommand or checkSocket creates the client,
 * checkSocket reconnects it once it has closed, and onDestroy closes it. Screens bind to reach the
 * service through JWebSocketClientBinder and call checkSocket. Incoming frames leave the service
 * only as broadcasts limited to this app's package.
 */
package cn.sellerex.angel.rider.socket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import cn.sellerex.angel.rider.R;

import java.net.URI;

/**
 * websocket客户端服务
 * Keeps one connection to the chat server while the app runs and sends every frame it receives
 * as a broadcast with the action ACTION_SOCKET and the text in the extra "message".
 */
public class JWebSocketClientService extends Service {
    /**
     * Receivers must register for exactly this action string to get the frames.
     */
    private static final String ACTION_SOCKET = "cn.sellerex.angel.delivery.socket";

    /**
     * Null before the first start or checkSocket call, and null again after onDestroy.
     */
    public JWebSocketClient client;
    private JWebSocketClientBinder mBinder = new JWebSocketClientBinder();

    /**
     * 用于Activity和service通讯
     */
    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start keeps the connection that is already there.
        if (client == null) {
            initSocketClient();
        }
        // START_STICKY asks the system to recreate the service after it is killed, delivering a
        // null intent; this method does not read the intent, so the null is never used.
        return START_STICKY;
    }

    /**
     * 初始化websocket连接
     */
    private void initSocketClient() {
        URI uri = URI.create(getString(R.string.socket_url));
        client = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                Intent intent = new Intent(ACTION_SOCKET);
                // setPackage limits delivery to receivers inside this app.
                intent.setPackage(getPackageName());
                intent.putExtra("message", message);
                sendBroadcast(intent);
            }
        };
        // Returns at once; the handshake completes on the client's own thread.
        client.connect();
    }

    /**
     * 检查连接，断开时重新连接
     */
    public void checkSocket() {
        if (client == null) {
            initSocketClient();
        } else if (client.isClosed()) {
            // reconnect() waits for the old connection to wind down, so it runs off the main
            // thread.
            final JWebSocketClient lastClient = client;
            new Thread() {
                @Override
                public void run() {
                    // reconnect() reuses the same client object, so the field keeps pointing at it
                    // after reconnecting.
                    lastClient.reconnect();
                }
            }.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (client != null) {
            client.close();
            // Reset to null so that a later start creates a new client.
            client = null;
        }
    }
}
