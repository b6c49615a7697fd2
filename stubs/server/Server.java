package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend replacement: the JDK's HTTP server on the loopback address, state in memory (State),
 * seeded from seed.json. Every app call is a POST answered with the envelope
 * {code, message, response: ResultBean}; GET serves uploaded files, placeholder images and the
 * stand-in Alipay certification page.
 */
public final class Server {
    public static final int OK = 200;
    public static final int NOT_LOGGED_IN = 11000;
    static final Gson GSON = new Gson();

    interface Handler {
        Res handle(Req r) throws Exception;
    }

    private static final class Route {
        final boolean bool;
        final Handler handler;

        Route(boolean bool, Handler handler) {
            this.bool = bool;
            this.handler = handler;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    final State state;

    private Server(HttpServer http) throws IOException {
        this.http = http;
        this.state = new State(url());
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "appointment-server");
            t.setDaemon(true);
            return t;
        });
        new Accounts(this);
        new Basis(this);
        new Friends(this);
        new Stores(this);
        new Orders(this);
        new Mine(this);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port). */
    public static Server start(int port) throws IOException {
        Server server = new Server(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        server.http.start();
        System.out.println("[server] listening on " + server.url());
        return server;
    }

    /** Starts on the port of the system property appointment.server.port (0 when unset). */
    public static Server start() throws IOException {
        return start(Integer.getInteger("appointment.server.port", 0));
    }

    public static void main(String[] args) throws Exception {
        Server server = start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        new CountDownLatch(1).await();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last check code made for the mobile by /basis/sendCheckCode, or null. */
    public String lastCode(String mobile) {
        synchronized (state) {
            State.Code code = state.codes.get(mobile);
            return code == null ? null : code.code;
        }
    }

    /** The id of the last pay record made by /pay/getPayId, or null. */
    public String lastPayId() {
        synchronized (state) {
            return state.lastPayId;
        }
    }

    /** Completes a pay record as the gateway's notification would (same as POST /pay/notify). */
    public boolean pay(String payId) {
        synchronized (state) {
            state.tick();
            return state.completePay(payId);
        }
    }

    /** The id of the last order of any kind (service, coupon, bean, VIP) made by a call, or 0. */
    public int lastOrderId() {
        synchronized (state) {
            return state.lastOrderId;
        }
    }

    /** The store's side: a paid service order (status 2) goes into service (status 5). */
    public boolean startService(int orderId) {
        synchronized (state) {
            state.tick();
            return state.startService(orderId);
        }
    }

    /** The store's side: a refund in progress (status 8) is paid back (status 9) and its coupon returns. */
    public boolean finishRefund(int orderId) {
        synchronized (state) {
            state.tick();
            return state.finishRefund(orderId);
        }
    }

    /**
     * Moves an order's createTime and payTime back by the minutes given, as if that much time had
     * passed: an unpaid order older than 15 minutes is closed on the next call, a home-visit order
     * paid over 10 minutes ago can no longer be refunded, a coupon past its expiry is expired.
     */
    public boolean backdate(int orderId, int minutes) {
        synchronized (state) {
            return state.backdate(orderId, minutes);
        }
    }

    /** Sets the review state of a member's friend profile (1 approved, 2 rejected), as the back office would. */
    public boolean review(int memberId, int verifyState, String message) {
        synchronized (state) {
            Member m = state.members.get(memberId);
            if (m == null) {
                return false;
            }
            m.verifyState = verifyState;
            m.verifyMessage = message == null ? "" : message;
            return true;
        }
    }

    void on(String path, Handler handler) {
        routes.put(path, new Route(false, handler));
    }

    /** A route whose result is a Boolean: answered false rather than null when not logged in. */
    void onBool(String path, Handler handler) {
        routes.put(path, new Route(true, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                State.Upload file;
                synchronized (state) {
                    file = state.get(path, ex.getRequestURI().getRawQuery());
                }
                send(ex, file == null ? 404 : 200, file == null ? "text/plain" : file.contentType,
                        file == null ? "not found".getBytes(StandardCharsets.UTF_8) : file.bytes);
                return;
            }
            Req req = Req.parse(ex, state);
            Route route = routes.get(path);
            Res res;
            int status = 200;
            if (route == null) {
                res = Res.error(404, "no such endpoint: " + path);
                status = 404;
            } else {
                try {
                    synchronized (state) {
                        state.tick();
                        res = route.handler.handle(req);
                    }
                } catch (Req.NotLoggedIn e) {
                    res = Res.error(NOT_LOGGED_IN, "请先登录");
                    res.result = route.bool ? Boolean.FALSE : null;
                }
            }
            byte[] body;
            synchronized (state) {
                body = GSON.toJson(envelope(res)).getBytes(StandardCharsets.UTF_8);
            }
            System.out.println("[server] " + path + " " + req.params.keySet() + " -> " + res.code);
            send(ex, status, "application/json;charset=utf-8", body);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8",
                    GSON.toJson(envelope(Res.error(500, String.valueOf(e)))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** BasisBean JSON: {code, message, response: {code, result, totalCount, message, errorMessage, relatedName, relatedId}}. */
    static JsonObject envelope(Res res) {
        boolean failed = res.code != OK || res.result == null || Boolean.FALSE.equals(res.result);
        JsonObject response = new JsonObject();
        response.addProperty("code", res.code);
        response.add("result", GSON.toJsonTree(res.result));
        response.addProperty("totalCount", res.totalCount);
        response.addProperty("message", res.message);
        response.addProperty("errorMessage", failed ? res.message : "");
        response.addProperty("relatedName", res.relatedName);
        response.addProperty("relatedId", res.relatedId);
        JsonObject basis = new JsonObject();
        basis.addProperty("code", res.code);
        basis.addProperty("message", res.message);
        basis.add("response", response);
        return basis;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
