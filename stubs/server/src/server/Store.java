/*
 * Stands in for: the rider app's backend (its database). Holds every record of the stub server in
 * memory, loaded from seed.json when the server starts, plus the lookups the handlers share.
 * Handlers and the chat socket lock this object while they read or change it.
 */
package server;

import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import server.Model.Account;
import server.Model.Bank;
import server.Model.ChatMessage;
import server.Model.Complaint;
import server.Model.Feedback;
import server.Model.Label;
import server.Model.News;
import server.Model.Order;
import server.Model.Payment;
import server.Model.Task;
import server.Model.Vehicle;

public class Store {
    /** SMS codes stay valid this long */
    static final long CODE_LIFE = 10 * 60 * 1000L;

    public String companyTel;
    /** app/special_version_update.json answer: versionEdition, versionCode, versionPath */
    public Map<String, Object> appVersion;
    /** merchant id of the WeChat payment answers */
    public String wxMchId;
    /** orders within this distance of the rider are "nearby" */
    public double nearbyKm = 10;
    public List<Label> labels = new ArrayList<>();
    public List<Bank> banks = new ArrayList<>();
    public List<Account> accounts = new ArrayList<>();
    public List<Vehicle> vehicles = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Task> tasks = new ArrayList<>();
    public List<News> news = new ArrayList<>();
    public List<ChatMessage> chats = new ArrayList<>();
    public List<Payment> payments = new ArrayList<>();
    public List<Complaint> complaints = new ArrayList<>();
    public List<Feedback> feedbacks = new ArrayList<>();

    /** tel -> {code, time sent} */
    final transient Map<String, Object[]> codes = new HashMap<>();
    /** tel -> every code sent there, latest last */
    final transient Map<String, List<String>> sentCodes = new HashMap<>();
    /** seed files: name -> Base64 content */
    public Map<String, String> files = new LinkedHashMap<>();
    /** files by name (seed and uploads), served at files/<name> */
    final transient Map<String, byte[]> fileData = new LinkedHashMap<>();
    /** the server's address, e.g. http://127.0.0.1:18090/ */
    transient String base;
    private transient long seq = 1000;
    private final transient Random random = new Random();

    /** Reads the seed; "{base}" in it stands for the server address, e.g. http://127.0.0.1:18090/. */
    static Store load(File seed, String base) throws Exception {
        String json = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        Store store = new Gson().fromJson(json.replace("{base}", base), Store.class);
        store.base = base;
        store.fillDefaults();
        return store;
    }

    /**
     * Seed orders without times were published ten minutes before the start and are due in two
     * hours (驿站单) or 45 minutes (店购单).
     */
    private void fillDefaults() {
        long now = System.currentTimeMillis();
        for (Order o : orders) {
            if (o.orderTime == null) {
                o.orderTime = format(new Date(now - 10 * 60 * 1000L));
            }
            if (o.demandTime == null && o.type == 10) {
                o.demandTime = format(new Date(now + 2 * 60 * 60 * 1000L));
            }
            if (o.adviceTime == null && o.type == 30) {
                o.adviceTime = format(new Date(now + 45 * 60 * 1000L));
            }
        }
        for (Map.Entry<String, String> e : files.entrySet()) {
            fileData.put(e.getKey(), Base64.getDecoder().decode(e.getValue()));
        }
        for (Account a : accounts) {
            seq = Math.max(seq, a.id);
        }
        for (Vehicle v : vehicles) {
            seq = Math.max(seq, v.id);
        }
    }

    // ---- time and ids

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    static String now() {
        return format(new Date());
    }

    static Date parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    synchronized long nextSeq() {
        return ++seq;
    }

    /** e.g. "T" + 20240501123000 + 1001 */
    String nextNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + nextSeq();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String key16() {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    // ---- SMS codes

    /** "Sends" a text message: logs it and keeps it for tests. */
    void sms(String tel, String code, String text) {
        List<String> list = sentCodes.get(tel);
        if (list == null) {
            list = new ArrayList<>();
            sentCodes.put(tel, list);
        }
        list.add(code);
        System.out.println("[stub-server] SMS to " + tel + ": " + text);
    }

    /** 4 digits: the app's code boxes and its confirm rule take exactly four. */
    String sendCode(String tel) {
        String code = digits(4);
        codes.put(tel, new Object[]{code, System.currentTimeMillis()});
        sms(tel, code, "您的验证码是" + code + "，10分钟内有效。");
        return code;
    }

    boolean codeValid(String tel, String code) {
        Object[] sent = codes.get(tel);
        return sent != null && sent[0].equals(code)
                && System.currentTimeMillis() - (Long) sent[1] < CODE_LIFE;
    }

    void useCode(String tel) {
        codes.remove(tel);
    }

    // ---- lookups

    Account byTel(String tel) {
        for (Account a : accounts) {
            if (a.tel != null && a.tel.equals(tel)) {
                return a;
            }
        }
        return null;
    }

    Account byId(long id) {
        for (Account a : accounts) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    Account byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Account a : accounts) {
            if (token.equals(a.token)) {
                return a;
            }
        }
        return null;
    }

    Vehicle vehicle(int id) {
        for (Vehicle v : vehicles) {
            if (v.id == id && !v.deleted) {
                return v;
            }
        }
        return null;
    }

    /** By order number, or by package id for type 10. */
    Order order(String no) {
        for (Order o : orders) {
            if (no != null && (no.equals(o.orderNo) || no.equals(o.packageId))) {
                return o;
            }
        }
        return null;
    }

    Task task(String id) {
        for (Task t : tasks) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** The newest task of a rider for an order. */
    Task taskFor(long riderId, Order o) {
        Task found = null;
        for (Task t : tasks) {
            if (t.riderId == riderId && t.orderNo.equals(o.orderNo)) {
                found = t;
            }
        }
        return found;
    }

    List<Task> tasksOf(long riderId) {
        List<Task> list = new ArrayList<>();
        for (Task t : tasks) {
            if (t.riderId == riderId) {
                list.add(t);
            }
        }
        return list;
    }

    int unfinished(long riderId) {
        int n = 0;
        for (Task t : tasksOf(riderId)) {
            if (t.status == 10 || t.status == 20) {
                n++;
            }
        }
        return n;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** fen -> yuan text, e.g. 1550 -> "15.50" */
    static String yuan(long fen) {
        return String.format(Locale.US, "%.2f", fen / 100.0);
    }
}
