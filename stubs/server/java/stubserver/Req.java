// Stand-in for the app's backend: one request (its JSON body, token, query, raw bytes) and the reply helpers.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Req {
    final HttpExchange ex;
    final Store store;
    /** The decrypted JSON body of a main API call (empty object if the app sent none). */
    JSONObject body = new JSONObject();
    private byte[] bytes;
    private Map<String, String> query;

    Req(HttpExchange ex, Store store) {
        this.ex = ex;
        this.store = store;
    }

    /** A body field as trimmed text, "" when absent. */
    public String str(String key) {
        String v = body.getString(key);
        return v == null ? "" : v.trim();
    }

    /** A body field that must be given; otherwise code 1 with msg. */
    public String need(String key, String msg) {
        String v = str(key);
        if (v.isEmpty()) throw new ApiError(1, msg);
        return v;
    }

    public String token() {
        String t = header("token");
        return t == null ? "" : t.trim();
    }

    /** The member of the token: code 100 without a token, 101 for a token this server doesn't know. */
    public JSONObject member() {
        if (token().isEmpty()) throw new ApiError(100, "请先登录");
        String[] s = store.sessions.get(token());
        JSONObject m = s != null && "member".equals(s[0]) ? store.find("members", "memberId", s[1]) : null;
        if (m == null) throw new ApiError(101, "登录已失效，请重新登录");
        return m;
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    public String query(String name) {
        if (query == null) {
            query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String kv : raw.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) query.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String v = query.get(name);
        return v == null ? "" : v.trim();
    }

    public byte[] bytes() throws IOException {
        if (bytes == null) bytes = ex.getRequestBody().readAllBytes();
        return bytes;
    }

    /** This server's address as the app reached it, e.g. http://127.0.0.1:PORT/ */
    public String base() {
        String host = header("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
    }

    public void send(int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(data);
        }
    }

    /** Sends JSON text, with "{server}/" in it turned into this server's address. */
    public void sendJson(String json) throws IOException {
        send(200, "application/json;charset=utf-8", json.replace("{server}/", base()).getBytes(StandardCharsets.UTF_8));
    }

    /** The main API's reply: {"code":0,"msg":"","body":...}. */
    public static String envelope(int code, String msg, Object body) {
        return JSON.toJSONString(new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg).fluentPut("body", body));
    }
}
