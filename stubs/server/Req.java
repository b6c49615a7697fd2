package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One call's parameters, merged from the query string, a urlencoded form body and multipart parts
 * (file parts go to files), plus the member of the token it carries.
 */
final class Req {
    static final class NotLoggedIn extends RuntimeException {
        private static final long serialVersionUID = 1L;

        NotLoggedIn() {
            super(null, null, false, false);
        }
    }

    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, State.Upload> files = new LinkedHashMap<>();
    private final State state;
    private String token;

    private Req(State state) {
        this.state = state;
    }

    static Req parse(HttpExchange ex, State state) throws IOException {
        Req r = new Req(state);
        r.form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            r.multipart(body, type);
        } else if (body.length > 0) {
            r.form(new String(body, StandardCharsets.UTF_8));
        }
        // The token: header "token", else "Authorization" (raw or "Bearer x"), else a token parameter.
        String token = ex.getRequestHeaders().getFirst("token");
        if (empty(token)) {
            token = ex.getRequestHeaders().getFirst("Authorization");
            if (token != null && token.startsWith("Bearer ")) {
                token = token.substring(7);
            }
        }
        r.token = empty(token) ? r.params.get("token") : token.trim();
        return r;
    }

    private void form(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (!key.isEmpty()) {
                params.put(decode(key), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void multipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        byte[] boundary = ("--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headEnd = indexOf(body, crlf2, start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = attribute(head, "name");
                String filename = attribute(head, "filename");
                if (filename != null) {
                    String contentType = "application/octet-stream";
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            contentType = line.substring(13).trim();
                        }
                    }
                    files.put(name, new State.Upload(filename, contentType, content));
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 4;
        return head.substring(start, head.indexOf('"', start));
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

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The member of the token, or null. */
    Member viewer() {
        return empty(token) ? null : state.memberByToken(token);
    }

    /** The member of the token; answers the not-logged-in code without one. */
    Member me() {
        Member m = viewer();
        if (m == null) {
            throw new NotLoggedIn();
        }
        return m;
    }

    String s(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    boolean has(String key) {
        return !s(key).isEmpty();
    }

    int i(String key, int def) {
        try {
            return (int) Double.parseDouble(s(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** NaN when absent or not a number. */
    double d(String key) {
        try {
            return Double.parseDouble(s(key));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    boolean b(String key) {
        return "true".equalsIgnoreCase(s(key)) || "1".equals(s(key));
    }

    /** A JSON array of strings, or comma separated values; never null. */
    List<String> list(String key) {
        String v = s(key);
        List<String> out = new ArrayList<>();
        if (v.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(v).getAsJsonArray()) {
                if (!e.isJsonNull() && !e.getAsString().isEmpty()) {
                    out.add(e.getAsString());
                }
            }
        } else {
            for (String part : v.split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    /** A JSON object, or null when absent, empty or "null". */
    JsonObject obj(String key) {
        String v = s(key);
        return v.startsWith("{") ? JsonParser.parseString(v).getAsJsonObject() : null;
    }
}
