// Stand-in for the app's backend (stubs/server): the HTTP server, its dispatch and the main API's protocol.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Main API: POST /talent-room-<svc>/mobile/<ctrl>/<op>, body = uppercase hex of AES(JSON), header
 * sign = SHA-256 of the JSON, header token; reply {"code","msg","body"} in plain JSON. Other paths
 * (files, html, WeChat) are raw routes. "{server}/" in stored texts becomes this server's address.
 */
public class Backend {
    private final Store store;
    private final Routes routes = new Routes();
    private HttpServer server;
    private ExecutorService pool;
    /** The backend last started in this JVM (tests look into its store). */
    public static Backend started;

    public Backend(String dataDir) {
        store = new Store(Paths.get(dataDir));
        for (Routes.Component c : new Routes.Component[]{new Login(), new Common(), new WeChat(), new Pickers(), new User(), new House(), new HouseApply(), new Found(), new Policy(), new Maps(), new Jwt(), new Window()}) {
            c.register(routes);
        }
    }

    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.start();
        started = this;
        return this;
    }

    public Store store() {
        return store;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Req q = new Req(ex, store);
        try {
            Routes.Raw raw = routes.raw(path);
            Routes.Api api = routes.api(path);
            if (raw != null) {
                synchronized (store) {
                    raw.handle(q);
                }
            } else if (api != null && "POST".equals(ex.getRequestMethod())) {
                String reply;
                try {
                    String plain = Crypto.decrypt(new String(q.bytes(), StandardCharsets.UTF_8).trim());
                    if (!Crypto.sha256(plain).equals(q.header("sign"))) throw new ApiError(1, "sign error");
                    Object json = plain.isEmpty() ? null : JSON.parse(plain);
                    q.body = json instanceof JSONObject ? (JSONObject) json : new JSONObject();
                    Object body;
                    synchronized (store) {
                        body = api.handle(q);
                    }
                    reply = Req.envelope(0, "", body);
                } catch (ApiError e) {
                    reply = Req.envelope(e.code, e.getMessage(), null);
                }
                q.sendJson(reply);
            } else {
                System.out.println("[stub-server] no path: " + ex.getRequestMethod() + " " + path);
                q.send(404, "application/json;charset=utf-8",
                        Req.envelope(404, "no such path: " + path, null).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            q.send(500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Usage: Backend [port [dataDir]]; port 0 (the default) takes any free port. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Backend b = new Backend(args.length > 1 ? args[1] : "stubs/server/data").start(port);
        System.out.println("[stub-server] listening on http://127.0.0.1:" + b.getPort() + "/");
    }
}
