/*
 * Stands in for: the rider app's backend, which cannot be had. A small working replacement: it
 * serves the endpoints of http/httpapi/ApiUser.java that the app calls (POST, form fields in, the
 * envelope {"msg":{"error_code","error_msg"},"data":{...}} out), the file upload and the files it
 * stored, and the chat WebSocket (see Chat). All answers are computed from the state in Store,
 * which is loaded from stubs/server/seed.json (under the working directory) on every start.
 *
 * Standalone: java -cp <classes>:<gson>:<Java-WebSocket> server.StubServer
 * (ports 18090 and 18091, the addresses in res/values/config.xml).
 * In tests: StubServer s = StubServer.start(18090, 18091); ... s.stop();
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Model.Account;
import server.Model.ChatMessage;
import server.Model.News;
import server.Model.Order;
import server.Model.Task;
import server.Model.Vehicle;

public class StubServer {
    public static final int HTTP_PORT = 18090;
    public static final int WS_PORT = 18091;
    static final String UPLOAD_PATH = "oss/aliyun/upload";

    private final Store store;
    private final Map<String, Req.Handler> routes = new HashMap<>();
    private final Map<String, Req.Handler> pages = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private Chat chat;

    private StubServer(Store store) {
        this.store = store;
        new Accounts().register(routes);
        new Profile().register(routes, pages);
        new Work().register(routes);
        new Tasks().register(routes);
        new Vehicles().register(routes);
        new Wallet().register(routes);
        new Messages().register(routes);
        new Files().register(routes);
    }

    /** Loads the seed, then opens both ports; returns once they accept connections. */
    public static StubServer start(int httpPort, int wsPort) throws Exception {
        StubServer server = new StubServer(Store.load(new File("stubs/server/seed.json"),
                "http://127.0.0.1:" + httpPort + "/"));
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        server.http.createContext("/", server::exchange);
        server.http.start();
        try {
            server.chat = new Chat(server.store, new InetSocketAddress("127.0.0.1", wsPort));
            server.chat.open();
        } catch (Exception e) {
            server.http.stop(0);
            throw e;
        }
        System.out.println("[stub-server] http://127.0.0.1:" + httpPort + "/  ws://127.0.0.1:" + wsPort + "/");
        return server;
    }

    /** Closes both ports; the server cannot be started again (start a new one). */
    public void stop() {
        if (chat != null) {
            chat.close();
            chat = null;
        }
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(HTTP_PORT, WS_PORT);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }

    // ---- HTTP

    /** When the last request came in: tests wait for the app's requests to settle. */
    public volatile long lastRequest;

    private void exchange(HttpExchange ex) throws IOException {
        lastRequest = System.currentTimeMillis();
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
                return;
            }
            byte[] body = Req.readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = new HashMap<>();
            Map<String, Object[]> parts = new HashMap<>();
            if (type != null && type.startsWith("multipart/")) {
                Req.parseMultipart(body, type, form, parts);
            } else {
                form = Req.parseForm(new String(body, StandardCharsets.UTF_8));
            }
            Req.Handler handler = routes.get(path);
            if (handler == null) {
                send(ex, 404, "application/json", envelope("20100404", "接口不存在", null));
                return;
            }
            Req req = new Req(store, form, parts);
            String json = UPLOAD_PATH.equals(path) ? callBaseBean(handler, req) : call(handler, req);
            send(ex, 200, "application/json;charset=UTF-8", json);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void get(HttpExchange ex, String path) throws IOException {
        if (path.startsWith(Files.FILE_DIR)) {
            byte[] data;
            synchronized (store) {
                data = store.fileData.get(path.substring(Files.FILE_DIR.length()));
            }
            if (data == null) {
                send(ex, 404, "text/plain", "not found");
            } else {
                send(ex, 200, Files.contentType(path), data);
            }
            return;
        }
        Req.Handler page = pages.get(path);
        if (page == null) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        Map<String, String> query = Req.parseForm(ex.getRequestURI().getRawQuery());
        Object html;
        synchronized (store) {
            html = page.handle(new Req(store, query, Collections.<String, Object[]>emptyMap()));
        }
        send(ex, 200, "text/html;charset=UTF-8", String.valueOf(html));
    }

    private String call(Req.Handler handler, Req req) {
        try {
            Object data;
            synchronized (store) {
                data = handler.handle(req);
            }
            return envelope("0", "success", data);
        } catch (Req.ApiError e) {
            // data is still an object, so callers that read it on an error find no null
            return envelope(e.code, e.getMessage(), Req.obj("result", "fail"));
        }
    }

    /** The upload answers BaseBean: {"code","msg","data"}. */
    private String callBaseBean(Req.Handler handler, Req req) {
        try {
            Object data;
            synchronized (store) {
                data = handler.handle(req);
            }
            return gson.toJson(Req.obj("code", "0", "msg", "上传成功", "data", data));
        } catch (Req.ApiError e) {
            return gson.toJson(Req.obj("code", e.code, "msg", e.getMessage()));
        }
    }

    private String envelope(String code, String msg, Object data) {
        Map<String, Object> map = Req.obj("msg", Req.obj("error_code", code, "error_msg", msg));
        if (data != null) {
            map.put("data", data);
        }
        return gson.toJson(map);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- for tests

    /** The whole state; lock it while changing it from a test thread. */
    public Store store() {
        return store;
    }

    /** The last SMS code sent to a phone (log in, register, reset, change phone, sign code). */
    public String lastCode(String tel) {
        synchronized (store) {
            List<String> list = store.sentCodes.get(tel);
            return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
        }
    }

    public Account account(String tel) {
        synchronized (store) {
            return store.byTel(tel);
        }
    }

    public Account account(long id) {
        synchronized (store) {
            return store.byId(id);
        }
    }

    /** The token of a signed-in account stops working, as when the session expires. */
    public void expireSession(String tel) {
        synchronized (store) {
            Account a = store.byTel(tel);
            if (a != null) {
                a.token = null;
            }
        }
    }

    /** By order number or package id. */
    public Order order(String no) {
        synchronized (store) {
            return store.order(no);
        }
    }

    /** Publishes an order now (its orderTime is set), e.g. for the new-order poll. */
    public void addOrder(Order order) {
        synchronized (store) {
            order.orderTime = Store.now();
            store.orders.add(order);
        }
    }

    public List<Task> tasks(String tel) {
        synchronized (store) {
            Account a = store.byTel(tel);
            return a == null ? new ArrayList<Task>() : store.tasksOf(a.id);
        }
    }

    public Task task(String transmitId) {
        synchronized (store) {
            return store.task(transmitId);
        }
    }

    public List<Vehicle> vehicles(String tel) {
        synchronized (store) {
            Account a = store.byTel(tel);
            return a == null ? new ArrayList<Vehicle>() : Vehicles.of(store, a);
        }
    }

    /** System messages (notice / express) of an account, deleted ones included. */
    public List<News> messages(String tel) {
        synchronized (store) {
            List<News> list = new ArrayList<>();
            Account a = store.byTel(tel);
            for (News n : store.news) {
                if (a != null && n.userId == a.id) {
                    list.add(n);
                }
            }
            return list;
        }
    }

    /** The payment service reports a deposit recharge order (recharge/order_no.json) as paid. */
    public void completePayment(String orderNo) {
        synchronized (store) {
            for (Model.Payment p : store.payments) {
                if (p.orderNo.equals(orderNo) && p.fee > 0) {
                    Wallet.paid(store, p);
                    return;
                }
            }
            throw new IllegalArgumentException("no unified payment " + orderNo);
        }
    }

    public List<Model.Payment> payments() {
        synchronized (store) {
            return new ArrayList<>(store.payments);
        }
    }

    public List<ChatMessage> chatMessages() {
        synchronized (store) {
            return new ArrayList<>(store.chats);
        }
    }

    /** Another user sends a chat message, delivered at once if the receiver is connected. */
    public void sendChat(long fromId, long toId, String text) {
        chat.post(fromId, toId, text);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }
}
