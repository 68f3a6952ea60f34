/*
 * Runs a websocket connection on its own looper thread, so frames are written off the main thread
 * while received frames come back through the caller's Handler. run() prepares the looper, creates
 * the write handler and the client while holding the object lock, and then loops.
 * releaseLastSocket takes the same lock to set isReleased, so run() has either built both objects
 * already or will never build them. Callers start the thread, wait until getWriteHandler() is not
 * null before posting, and call releaseLastSocket when done.
 */
package cn.sellerex.angel.rider.socket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.sellerex.angel.rider.MyApplication;
import cn.sellerex.angel.rider.R;

import java.net.URI;

/**
 * 聊天连接线程
 * Opens one connection to the chat server (R.string.socket_url). Each text frame that arrives is
 * sent to the handler given to the constructor as what 0 with the text in obj; an error or a
 * connection closed by the other side is sent as what 1. Frames to send are posted to
 * getWriteHandler() with the text in obj, and this thread writes them to the socket.
 */
public class ClientThread extends Thread {
    private Handler mHandler;
    /**
     * Null until run() has prepared this thread's looper.
     */
    private volatile Handler mWriteHandler;
    private JWebSocketClient mClient;
    /**
     * Set by releaseLastSocket(); after it no frame or error is reported any more.
     */
    private volatile boolean isReleased = false;

    public ClientThread(Handler handler) {
        this.mHandler = handler;
    }

    @Override
    public void run() {
        // Must come before the write handler is created, because a Handler built without a looper
        // argument binds to the current thread's looper.
        Looper.prepare();
        synchronized (this) {
            // Released before the thread got here: nothing to open.
            if (isReleased) {
                // Returning before Looper.loop() lets the thread end at once.
                return;
            }
            mWriteHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Frames written while the connection is not open are dropped, the same as
                    // frames posted before the write handler exists.
                    if (mClient.isOpen()) {
                        mClient.send(msg.obj.toString());
                    }
                }
            };
            String url = MyApplication.getInstance().getString(R.string.socket_url);
            mClient = new JWebSocketClient(URI.create(url)) {
                @Override
                public void onMessage(String message) {
                    report(0, message);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    report(1, reason);
                }

                @Override
                public void onError(Exception ex) {
                    report(1, ex.toString());
                }
            };
            // connect() returns at once; the handshake and all callbacks run on the client's own
            // thread.
            mClient.connect();
        }
        Looper.loop();
    }

    private void report(int what, String text) {
        // Checked on every callback, so frames and errors that arrive after release are dropped.
        if (!isReleased) {
            mHandler.obtainMessage(what, text).sendToTarget();
        }
    }

    public Handler getWriteHandler() {
        return mWriteHandler;
    }

    /**
     * 关闭连接并结束线程，可重复调用
     */
    public void releaseLastSocket() {
        synchronized (this) {
            if (isReleased) {
                return;
            }
            isReleased = true;
        }
        // Past this point run() either has opened the client or will not open it at all.
        if (mClient != null) {
            mClient.close();
        }
        if (mWriteHandler != null) {
            // Quitting the looper ends Looper.loop() in run(), and with it the thread; frames
            // still queued and not yet written are discarded.
            mWriteHandler.getLooper().quit();
        }
    }
}
