package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

// Replacement for the app's backend (not available here): every call is a POST to a path, answered with the
// envelope {"code","msg","data"} computed from the in-memory Store. Loopback only.
public class BackendServer {
    public static final String P = "/hhAppApi/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public interface Handler { Object handle(Req r) throws Exception; }

    /** A reply with its own code/msg; a handler returning anything else gets code "0". */
    public static final class Reply {
        final Object code; final String msg; final Object data;
        Reply(Object code, String msg, Object data) { this.code = code; this.msg = msg; this.data = data; }
    }

    /** Thrown by handlers: code "1" (failure, msg toasted) or "2" (token invalid). */
    public static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    public static Reply ok(String msg, Object data) { return new Reply("0", msg, data); }
    public static Fail fail(String msg) { return new Fail("1", msg); }

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    public void on(String path, Handler h) { routes.put(path, h); }

    public Handler route(String path) { return routes.get(path); }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        AccountApi.register(s);
        OrderApi.register(s);
        MoneyApi.register(s);
        MessageApi.register(s);
        HelpApi.register(s);
        OrderHistoryApi.register(s);
        CouponApi.register(s);
        SettingsApi.register(s);
        TripApi.register(s);
        CertApi.register(s);
        SafetyApi.register(s);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }
    public String host() { return "http://127.0.0.1:" + port(); }
    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 50003);
        System.out.println("Backend listening on " + s.host());
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            synchronized (store) {
                if ("POST".equals(ex.getRequestMethod()) && routes.containsKey(path)) {
                    Req r = new Req(this, ex);
                    Object out;
                    try {
                        out = routes.get(path).handle(r);
                    } catch (Fail f) {
                        out = new Reply(f.code, f.getMessage(), null);
                    }
                    Reply rep = out instanceof Reply ? (Reply) out : ok("操作成功", out);
                    send(ex, 200, "application/json; charset=utf-8", envelope(rep));
                } else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")
                        && store.files.containsKey(path.substring(7))) {
                    String name = path.substring(7);
                    String type = URLConnection.guessContentTypeFromName(name);
                    send(ex, 200, type == null ? "application/octet-stream" : type, store.files.get(name));
                } else if ("GET".equals(ex.getRequestMethod()) && store.pages.containsKey(path.substring(1))) {
                    String html = store.page(path.substring(1), Req.query(ex.getRequestURI().getRawQuery()));
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 404, "application/json; charset=utf-8", envelope(new Reply("1", "接口不存在: " + path, null)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", envelope(new Reply("1", "服务器错误", null)));
        }
    }

    private static byte[] envelope(Reply rep) {
        JsonObject env = new JsonObject();
        env.add("code", GSON.toJsonTree(rep.code));
        env.addProperty("msg", rep.msg);
        if (rep.data != null) env.add("data", GSON.toJsonTree(rep.data));
        return GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
