/*
 * Stand-in for the app's own HTTP backend, which can't be had. It is a small working server for
 * the app's API (the form-encoded POST paths of service/RetrofitService.java and the
 * SyridexInterfaceUrl paths), built on the JDK's com.sun.net.httpserver. Everything is kept in
 * memory: what the app posts is stored, and what it asks for is computed from what is stored. It is
 * seeded only with the reference data the app uses as dictionaries (files in /backend/ on the class
 * path). It also serves the IM stand-in's message store (im/*), file uploads (upload, files/*) and
 * the minimal H5 pages the app's WebViews open (h5/*).
 *
 * Start: main(port) (default -Dbackend.port or 8080), or start(0) from a test for a free port. SMS verification
 * codes are printed on System.out and can be read back with lastCode(phone). Orders paid through
 * Alipay or WeChat stay unpaid; only a test's own call to markOrderPaid(orderSn) pays one.
 * Company licence audits wait for setEnterpriseAuth(...) (or -Dbackend.autoApprove=true).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** One endpoint: answers a request with a map (sent as JSON), a String (HTML) or a Raw body. */
    interface H {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON answer. */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Db db = new Db();
    private final Map<String, H> routes = new HashMap<>();
    private final Map<String, H> bySegment = new HashMap<>();
    private final Set<String> ambiguous = new HashSet<>();
    private final Map<String, H> prefixes = new LinkedHashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    final Account account;
    final Shop shop;

    private BackendServer() {
        account = new Account(this);
        account.register();
        new Jobs(this).register();
        new Social(this).register();
        shop = new Shop(this);
        shop.register();
        new Im(this).register();
    }

    /** Starts a server on the port (0 = a free one) and returns it. */
    public static BackendServer start(int port) {
        BackendServer s = new BackendServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.http.createContext("/", s::serve);
        // Daemon workers: a test's JVM can end once it has called stop().
        s.pool = Executors.newFixedThreadPool(8, run -> {
            Thread t = new Thread(run, "backend-http");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to a phone (plain number), or null. */
    public String lastCode(String phone) {
        return account.lastCode(phone);
    }

    /** Marks an order paid (only tests call this; the payment stand-ins never pay). */
    public boolean markOrderPaid(String orderSn) {
        return shop.markPaid(orderSn);
    }

    /** Sets an enterprise's licence audit state in the app's codes (0 none, 3 in review, 1 approved, 4 refused). */
    public void setEnterpriseAuth(int enterpriseId, int auth) {
        Db.Row e = db.t("enterprises").get(enterpriseId);
        if (e != null) e.set("auth", auth, "enterpriseAuth", auth);
    }

    public static void main(String[] args) {
        // The port: first argument, else -Dbackend.port (usable with Maven's exec:java), else 8080.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        BackendServer s = start(port);
        System.out.println("[backend] stand-in backend listening on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- routing

    static String key(String path) {
        String k = path;
        int q = k.indexOf('?');
        if (q >= 0) k = k.substring(0, q);
        while (k.startsWith("/")) k = k.substring(1);
        if (k.endsWith(".do")) k = k.substring(0, k.length() - 3);
        return k.toLowerCase();
    }

    private static String lastSeg(String k) {
        return k.substring(k.lastIndexOf('/') + 1);
    }

    /** Registers a path (with or without ".do"); its last segment also routes when unique. */
    void on(String path, H h) {
        String k = key(path);
        routes.put(k, h);
        String seg = lastSeg(k);
        if (ambiguous.contains(seg)) return;
        if (bySegment.containsKey(seg) && bySegment.get(seg) != h) {
            bySegment.remove(seg);
            ambiguous.add(seg);
        } else {
            bySegment.put(seg, h);
        }
    }

    /**
     * Registers a SyridexInterfaceUrl constant: by its own name (lower case), which is how this
     * server finds a path whose last segment is the constant name, and by the suggested paths.
     */
    void onInterfaceUrl(String constant, H h, String... paths) {
        routes.put(constant.toLowerCase(), h);
        bySegment.put(constant.toLowerCase(), h);
        for (String p : paths) on(p, h);
    }

    /** Registers a handler for every path under a folder ("files/", "h5/"). */
    void prefix(String folder, H h) {
        prefixes.put(folder.toLowerCase(), h);
    }

    H find(String path) {
        String k = key(path);
        for (Map.Entry<String, H> e : prefixes.entrySet()) if (k.startsWith(e.getKey())) return e.getValue();
        H h = routes.get(k);
        if (h == null && !ambiguous.contains(lastSeg(k))) h = bySegment.get(lastSeg(k));
        return h;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = readAll(ex.getRequestBody());
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + port();
            Req r = new Req(this, path, ex.getRequestURI().getRawQuery(), body,
                    ex.getRequestHeaders().getFirst("Content-Type"), host);
            H h = find(path);
            Object out;
            if (h == null) {
                System.out.println("[backend] no such path: " + path + " " + r.params);
                send(ex, 404, "application/json; charset=utf-8", GSON.toJson(fail("接口不存在")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (this) {
                // A deep copy made under the lock, so serialising never races a later change.
                out = absolute(h.handle(r), "http://" + host + "/");
            }
            if (out instanceof Raw) {
                send(ex, 200, ((Raw) out).type, ((Raw) out).bytes);
            } else if (out instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            } else if (out == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(fail("服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Links to this server's own pages and files are kept relative ("h5/…", "files/…") and made
     * absolute on the host the request came in on.
     */
    @SuppressWarnings("unchecked")
    static Object absolute(Object o, String base) {
        if (o instanceof String) {
            String s = (String) o;
            return (s.startsWith("h5/") || s.startsWith("files/")) && !s.contains(" ") ? base + s : s;
        }
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) m.put(e.getKey(), absolute(e.getValue(), base));
            return m;
        }
        if (o instanceof java.util.List) {
            java.util.List<Object> l = new java.util.ArrayList<>();
            for (Object x : (java.util.List<Object>) o) l.add(absolute(x, base));
            return l;
        }
        return o;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(bytes);
            }
        }
        ex.close();
    }

    // ---- envelopes

    /** A JSON object from key/value pairs. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Success in both envelope styles (status = 1 and no = 1), plus the given pairs. */
    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = o("status", 1, "no", 1);
        m.putAll(o(kv));
        return m;
    }

    /** Failure in both envelope styles, with a toast text. */
    static Map<String, Object> fail(String msg) {
        return o("status", 0, "no", 0, "msg", msg);
    }
}
