/*
 * Stands in for: the rider app's chat server. Speaks the protocol of util/ChatUtil and the chat
 * screens: on connect it sends {"type":10,"data":{"key":K}}; the client binds its access token
 * (type 20), fetches waiting messages (30, answered by 100), sends (40, acknowledged with the
 * client's mid or refused with 20182804 / 20182806), confirms reading (50) and blocks or unblocks a
 * user (60). Payloads are AES-128/CBC/PKCS5 with K as key and IV, Base64, as util/AES128CBC does.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import server.Model.Account;
import server.Model.ChatMessage;

class Chat extends WebSocketServer {
    static final String REFUSED_BY_PEER = "20182804";
    static final String BLOCKED_BY_ME = "20182806";

    private final Store store;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;

    /** One connection: its key, once bound its user, and the messages already pushed to it. */
    static class Session {
        String key;
        long userId;
        Set<String> pushed = new HashSet<>();
    }

    Chat(Store store, InetSocketAddress address) {
        super(address);
        this.store = store;
        setReuseAddr(true);
    }

    void open() throws Exception {
        start();
        if (!started.await(10, TimeUnit.SECONDS) || startError != null) {
            close();
            throw startError != null ? startError : new IllegalStateException("chat server did not start");
        }
    }

    void close() {
        try {
            stop(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        } else {
            System.out.println("[stub-server] chat error: " + ex);
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Session s = new Session();
        s.key = store.key16();
        conn.setAttachment(s);
        send(conn, 10, "0", Req.obj("key", s.key));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Session s = conn.getAttachment();
        int type = 0;
        try {
            JsonObject frame = new JsonParser().parse(text).getAsJsonObject();
            type = frame.get("type").getAsInt();
            JsonObject data = frame.has("data") ? new JsonParser().parse(decrypt(frame.get("data").getAsString(),
                    s.key)).getAsJsonObject() : new JsonObject();
            synchronized (store) {
                if (type == 20) {
                    bind(conn, s, data);
                } else if (store.byId(s.userId) == null) {
                    send(conn, type, Req.SESSION_EXPIRED, null);
                } else if (type == 30) {
                    deliver(conn, s);
                } else if (type == 40) {
                    receive(conn, s, data);
                } else if (type == 50) {
                    read(s, data);
                } else if (type == 60) {
                    block(conn, s, data);
                }
            }
        } catch (Exception e) {
            System.out.println("[stub-server] bad chat frame " + text + ": " + e);
            send(conn, type, "20182800", null);
        }
    }

    // ---- frames

    private void bind(WebSocket conn, Session s, JsonObject data) {
        Account a = store.byToken(data.has("access_token") ? data.get("access_token").getAsString() : null);
        if (a == null) {
            send(conn, 20, Req.SESSION_EXPIRED, null);
            return;
        }
        s.userId = a.id;
        send(conn, 20, "0", null);
    }

    /**
     * Every message to this user not yet read, oldest first, but none this connection already got
     * (one sent between bind and fetch would otherwise come twice).
     */
    private void deliver(WebSocket conn, Session s) {
        List<ChatMessage> waiting = new ArrayList<>();
        for (ChatMessage m : store.chats) {
            if (m.to == s.userId && !m.read && !s.pushed.contains(m.mid)) {
                waiting.add(m);
            }
        }
        push(conn, s, waiting);
    }

    private void receive(WebSocket conn, Session s, JsonObject data) {
        String mid = data.get("mid").getAsString();
        long to = data.get("user_id").getAsLong();
        String text = data.has("text") ? data.get("text").getAsString() : "";
        Account me = store.byId(s.userId);
        Account peer = store.byId(to);
        if (peer == null || text.isEmpty()) {
            send(conn, 40, "20182802", Req.obj("mid", mid));
        } else if (peer.blocked.contains(me.id)) {
            send(conn, 40, REFUSED_BY_PEER, Req.obj("mid", mid));
        } else if (me.blocked.contains(peer.id)) {
            send(conn, 40, BLOCKED_BY_ME, Req.obj("mid", mid));
        } else {
            store(me.id, to, text);
            send(conn, 40, "0", Req.obj("mid", mid));
        }
    }

    private void read(Session s, JsonObject data) {
        JsonArray mids = data.has("mid") ? data.getAsJsonArray("mid") : new JsonArray();
        for (JsonElement e : mids) {
            for (ChatMessage m : store.chats) {
                if (m.to == s.userId && m.mid.equals(e.getAsString())) {
                    m.read = true;
                }
            }
        }
    }

    /** action 1 refuses the user's messages, 0 takes them again. */
    private void block(WebSocket conn, Session s, JsonObject data) {
        Account me = store.byId(s.userId);
        long peer = data.get("user_id").getAsLong();
        if (data.get("action").getAsInt() == 1) {
            me.blocked.add(peer);
        } else {
            me.blocked.remove(peer);
        }
        send(conn, 60, "0", null);
    }

    /** Keeps a message and sends it to every connection of the receiver. */
    private void store(long from, long to, String text) {
        ChatMessage m = new ChatMessage();
        m.mid = "m" + store.nextSeq();
        m.from = from;
        m.to = to;
        m.text = text;
        m.date = Store.now();
        store.chats.add(m);
        List<ChatMessage> one = new ArrayList<>();
        one.add(m);
        for (WebSocket c : getConnections()) {
            Session other = c.getAttachment();
            if (other != null && other.userId == to && c.isOpen()) {
                push(c, other, one);
            }
        }
    }

    /** A message from another user (for tests), dropped when the receiver refuses the sender. */
    void post(long from, long to, String text) {
        synchronized (store) {
            if (!store.byId(to).blocked.contains(from)) {
                store(from, to, text);
            }
        }
    }

    private void push(WebSocket conn, Session s, List<ChatMessage> messages) {
        if (messages.isEmpty()) {
            return;
        }
        List<Object> list = new ArrayList<>();
        for (ChatMessage m : messages) {
            Account sender = store.byId(m.from);
            list.add(Req.obj("mid", m.mid, "date", m.date, "text", m.text, "user", Req.obj("id", m.from,
                    "nick_name", sender.nickName, "profile_image", sender.headPortrait)));
            s.pushed.add(m.mid);
        }
        try {
            String cipher = encrypt(gson.toJson(Req.obj("message", list)), s.key);
            conn.send(gson.toJson(Req.obj("type", 100, "msg", Req.obj("error_code", "0"), "data", cipher)));
        } catch (Exception e) {
            System.out.println("[stub-server] chat push failed: " + e);
        }
    }

    private void send(WebSocket conn, int type, String code, Map<String, Object> data) {
        Map<String, Object> frame = Req.obj("type", type, "msg", Req.obj("error_code", code));
        if (data != null) {
            frame.put("data", data);
        }
        if (conn.isOpen()) {
            conn.send(gson.toJson(frame));
        }
    }

    // ---- AES128CBC

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(raw, "AES"), new IvParameterSpec(raw));
        return c;
    }

    static String encrypt(String plain, String key) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key)
                .doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    static String decrypt(String data, String key) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(data)),
                StandardCharsets.UTF_8);
    }
}
