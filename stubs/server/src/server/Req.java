/*
 * Stands in for: the rider app's backend (request handling). One POST to an endpoint: its form
 * fields (or multipart parts), the store, and the small helpers every handler uses: required
 * fields, numbers, the signed-in account and the error answers the app understands.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Model.Account;

class Req {
    /** The code the app treats as "session expired": it signs out and opens the login screen. */
    static final String SESSION_EXPIRED = "20101002";

    final Store store;
    final Map<String, String> form;
    /** multipart file parts: field name -> {file name, bytes} */
    final Map<String, Object[]> parts;

    Req(Store store, Map<String, String> form, Map<String, Object[]> parts) {
        this.store = store;
        this.form = form;
        this.parts = parts;
    }

    /** An answer with a non-"0" error_code. */
    static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One endpoint; returns the "data" object of the answer. */
    interface Handler {
        Object handle(Req r);
    }

    static ApiError error(String code, String msg) {
        return new ApiError(code, msg);
    }

    // ---- fields

    String opt(String key) {
        String v = form.get(key);
        return v == null || v.isEmpty() ? null : v;
    }

    String str(String key) {
        String v = opt(key);
        if (v == null) {
            throw error("20101001", "缺少参数" + key);
        }
        return v;
    }

    int integer(String key) {
        try {
            return (int) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            throw error("20101001", "参数" + key + "格式不正确");
        }
    }

    int integer(String key, int dflt) {
        return opt(key) == null ? dflt : integer(key);
    }

    double dbl(String key, double dflt) {
        try {
            return opt(key) == null ? dflt : Double.parseDouble(opt(key));
        } catch (NumberFormatException e) {
            throw error("20101001", "参数" + key + "格式不正确");
        }
    }

    /** The account of access_token; an unknown or expired token is a session expiry. */
    Account user() {
        Account a = store.byToken(opt("access_token"));
        if (a == null) {
            throw error(SESSION_EXPIRED, "登录已失效，请重新登录");
        }
        return a;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static Map<String, Object> ok() {
        return obj("result", "success");
    }

    /** One page of a list, pages counted from 1. */
    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        if (pageSize <= 0 || from >= all.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** The page after pageNum, or pageNum itself when it is the last one. */
    static int nextPage(int total, int pageNum, int pageSize) {
        return pageSize > 0 && (long) pageNum * pageSize < total ? pageNum + 1 : pageNum;
    }

    // ---- body parsing

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (body == null || body.isEmpty()) {
            return map;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return map;
    }

    /**
     * Splits a multipart/form-data body. Text parts go into form, file parts into parts as
     * {file name, bytes}.
     */
    static void parseMultipart(byte[] body, String contentType, Map<String, String> form,
                               Map<String, Object[]> parts) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2);
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    parts.put(name, new Object[]{fileName, data});
                } else {
                    form.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    /** key="value" in a part's Content-Disposition, as OkHttp writes it: "; name=\"file\"" */
    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            return null;
        }
        int s = i + marker.length();
        int e = headers.indexOf('"', s);
        return e < 0 ? null : headers.substring(s, e);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
