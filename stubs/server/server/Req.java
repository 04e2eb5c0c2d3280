package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// One request: its body (JSON, form or multipart fields) as a JsonObject, uploaded files, and the
// user behind the `token` header.
public class Req {
    public final BackendServer srv;
    public final Store st;
    public final JsonObject body = new JsonObject();
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<String, String> fileNames = new HashMap<>();
    public final String token;

    Req(BackendServer srv, HttpExchange ex) throws IOException {
        this.srv = srv;
        this.st = srv.store;
        this.token = ex.getRequestHeaders().getFirst("token");
        byte[] raw = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            multipart(raw, type);
        } else if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet())
                body.add(e.getKey(), e.getValue());
        } else {
            for (Map.Entry<String, String> e : query(text).entrySet()) body.addProperty(e.getKey(), e.getValue());
        }
    }

    /** The body field as text; "" when absent or null. */
    public String str(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The logged-in user, or code "2" when the token header is missing or no longer valid. */
    public User user() {
        User u = token == null ? null : st.tokens.get(token);
        if (u == null) throw new BackendServer.Fail("2", "登录已失效，请重新登录");
        return u;
    }

    static Map<String, String> query(String s) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private void multipart(byte[] raw, String type) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String s = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : s.split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            byte[] value = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (file.find()) {
                files.put(name.group(1), value);
                fileNames.put(name.group(1), file.group(1));
            } else {
                body.addProperty(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
