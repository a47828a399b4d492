// Stand-in server for the app's backend (the real one can't be had): an in-memory HTTP server on 127.0.0.1.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's backend, kept in memory. Every route is a POST to the path the app's CustomerApi names
 * (relative to http://127.0.0.1:PORT/) and answers the envelope the app's QueryResult reads:
 * {"success", "result", "exceptionCode", "exceptionMessage", "successMessage"}.
 * <p>
 * Session: login answers Set-Cookie headers cookieCustomerId, cookieDeviceId, cookieCredentialsId
 * and JSESSIONID (the last two carry the session token, which the login body also returns as
 * customerLoginCertificateId). A call that needs a session reads the "cookie" header: either that
 * cookie string or the bare token. Errors of the session:
 * <ul>
 * <li>err01001 no valid session (no cookie, unknown token, or the account was deleted)</li>
 * <li>err01006 the token was replaced by a later login from another device</li>
 * <li>err01003 the customerId sent is not the session's customer</li>
 * </ul>
 * Any call: err00001 a required field is missing; err00002 a field is malformed; err00500 the
 * stand-in failed (HTTP 500). Other codes are listed where they are raised (Accounts, Home,
 * Orders, Money). Unknown paths answer HTTP 404 with success=false and err00404. GET /img/NAME.png serves the pictures the answers
 * point at (icons, banners, avatars).
 * <p>
 * State changes only through the app's calls and the hooks below, which stand for the people and
 * systems behind the backend: the SMS/voice gateway (lastCode), the drivers (advanceOrder), the
 * payment platforms (confirmPayment, confirmAlipaySign), the companies (openCompanyWallet) and the
 * operator (issueExchangeCode, issueInvoice, publishVersion).
 */
public final class BackendServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final String base;
    final Accounts accounts = new Accounts(this);
    final Home home = new Home(this);
    final Orders orders = new Orders(this);
    final Money money = new Money(this);
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, task -> {
        Thread t = new Thread(task, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });

    private BackendServer(int port) throws IOException {
        base = "http://127.0.0.1:" + port + "/";
        accounts.register();
        home.register();
        orders.register();
        money.register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Starts the server on 127.0.0.1:port (the app's base URL setting is http://127.0.0.1:18631/). */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not listen on " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- hooks (the SMS gateway, the drivers, the payment platforms, the operator) ----

    /** The SMS or voice code last issued to this phone and still valid, or null. */
    public synchronized String lastCode(String phone) {
        return accounts.lastCode(phone);
    }

    /** The id of the newest order the customer with this phone placed, or null. */
    public synchronized String lastOrderId(String phone) {
        return orders.lastOrderId(accounts.byPhone.get(phone));
    }

    /**
     * The driver side moves the order one step: OS00001 waiting → OS00002 accepted (nearest free
     * driver of an ordered vehicle type) → OS00003 coming → OS00004 arrived → OS00005 in service →
     * OS00006 at the destination (fare computed) → OS00007 waiting for payment. Returns the new
     * state; an order in any other state is left as it is.
     */
    public synchronized String advanceOrder(String orderId) {
        return orders.advance(orderId);
    }

    /** What the backend holds on this order (a copy of its fields and the itinerary email it was sent to), or null. */
    public synchronized Map<String, Object> order(String orderId) {
        Orders.Order o = orders.orders.get(orderId);
        if (o == null) return null;
        Map<String, Object> copy = new LinkedHashMap<>(o.m);
        copy.put("itineraryEmail", o.itineraryEmail);
        copy.put("deleted", o.deleted);
        return copy;
    }

    /** The wallet balance (recharged plus gift) of the customer with this phone. */
    public synchronized double balance(String phone) {
        return money.balance(accounts.byPhone.get(phone));
    }

    /** The emergency help calls of the customer with this phone, oldest first. */
    public synchronized List<Map<String, Object>> helpCalls(String phone) {
        return new ArrayList<>(accounts.byPhone.get(phone).helpCalls);
    }

    /**
     * The dispatch side offers to send a car from farther away to an order still waiting for a
     * driver, for a dispatch fee in this range (orderExpendState 1, until the customer agrees: 2).
     */
    public synchronized void offerFarDispatch(String orderId, float from, float to) {
        orders.offerFarDispatch(orderId, from, to);
    }

    /** The payment platform reports the network payment as paid (state 1) and its effect is applied. */
    public synchronized boolean confirmPayment(String networkPaymentNo) {
        return money.confirm(networkPaymentNo);
    }

    /** A company adds the customer with this phone to its account and funds that wallet with amount; returns its id. */
    public synchronized String openCompanyWallet(String phone, String company, String department, float amount) {
        return money.openCompanyWallet(accounts.byPhone.get(phone), company, department, amount);
    }

    /** Alipay reports that the customer with this phone signed password-free payment. */
    public synchronized void confirmAlipaySign(String phone) {
        money.alipaySigned(accounts.byPhone.get(phone));
    }

    /** The operator issues the invoice of an application still applying (state 0 → 1). */
    public synchronized boolean issueInvoice(String applicationId) {
        return money.issue(applicationId);
    }

    /** The operator issues an exchange code for a coupon of this denomination, usable from limit up. */
    public synchronized String issueExchangeCode(float denomination, float limit, int validDays) {
        return money.issueExchangeCode(denomination, limit, validDays);
    }

    /** The operator publishes a new app version; clients with a lower version code are offered it. */
    public synchronized void publishVersion(int versionCode, String versionName, boolean force) {
        Catalog.publishVersion(versionCode, versionName, force);
    }

    // ---- routing ----

    interface Route {
        Object handle(Req r);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A success answer with its own successMessage. */
    static final class Reply {
        final Object result;
        final String message;

        Reply(Object result, String message) {
            this.result = result;
            this.message = message;
        }
    }

    /** A failed answer: success=false with this code and message (and a result where the app reads one). */
    static final class Fail extends RuntimeException {
        final String code;
        final Object result;

        Fail(String code, String message) {
            this(code, message, null);
        }

        Fail(String code, String message, Object result) {
            super(message);
            this.code = code;
            this.result = result;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawSchemeSpecificPart().replaceFirst("\\?.*$", "").replaceFirst("^/+", "");
        byte[] body = readAll(ex.getRequestBody());
        if ("GET".equals(ex.getRequestMethod()) && path.startsWith("img/")) {
            byte[] png = picture(path.substring(4));
            ex.getResponseHeaders().add("Content-Type", "image/png");
            send(ex, png == null ? 404 : 200, png == null ? new byte[0] : png);
            return;
        }
        Map<String, Object> env = new LinkedHashMap<>();
        int status = 200;
        Req req = new Req(this, path, ex.getRequestHeaders().getFirst("Content-Type"), body,
                ex.getRequestHeaders().getFirst("cookie"));
        Route route = routes.get(path);
        if (route == null) {
            System.err.println("[backend] no route for " + path);
            status = 404;
            fill(env, false, null, "err00404", "no such route: " + path, null);
        } else {
            try {
                Object out;
                synchronized (this) {
                    out = route.handle(req);
                }
                if (out instanceof Reply) {
                    fill(env, true, ((Reply) out).result, null, null, ((Reply) out).message);
                } else {
                    fill(env, true, out, null, null, "操作成功");
                }
            } catch (Fail f) {
                fill(env, false, f.result, f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                fill(env, false, null, "err00500", String.valueOf(e), null);
            }
        }
        for (String c : req.setCookies) {
            ex.getResponseHeaders().add("Set-Cookie", c);
        }
        ex.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        send(ex, status, GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void fill(Map<String, Object> env, boolean ok, Object result, String code, String msg, String okMsg) {
        env.put("success", ok);
        env.put("result", result);
        env.put("exceptionCode", code);
        env.put("exceptionMessage", msg);
        env.put("successMessage", okMsg);
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Uploaded avatars by name, and a plain coloured square for any other picture name. */
    private synchronized byte[] picture(String name) {
        byte[] stored = accounts.avatars.get(name.replaceFirst("\\?.*$", ""));
        return stored != null ? stored : Pictures.square(name);
    }

    // ---- the request ----

    /** One call: its form fields (form-urlencoded or multipart), JSON body and session cookie. */
    static final class Req {
        final BackendServer server;
        final String path;
        final Map<String, List<String>> form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final byte[] body;
        final String cookie;
        final List<String> setCookies = new ArrayList<>();

        Req(BackendServer server, String path, String contentType, byte[] body, String cookie) {
            this.server = server;
            this.path = path;
            this.body = body;
            this.cookie = cookie;
            String type = contentType == null ? "" : contentType.toLowerCase();
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(contentType);
            }
        }

        private void parseForm(String text) {
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                form.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        private void parseMultipart(String contentType) {
            String boundary = contentType.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String data = part.substring(split + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                String name = head.replaceFirst("(?is).*\\bname=\"([^\"]*)\".*", "$1");
                if (head.toLowerCase().contains("filename=")) {
                    files.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    String value = new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    form.computeIfAbsent(name, x -> new ArrayList<>()).add(value);
                }
            }
        }

        /** The field's first value, or null when absent or empty. */
        String s(String key) {
            List<String> v = form.get(key);
            return v == null || v.isEmpty() || v.get(0).isEmpty() ? null : v.get(0);
        }

        /** Every value of a repeated field; one value holding commas is split too. Blanks dropped. */
        List<String> all(String key) {
            List<String> out = new ArrayList<>();
            for (String v : form.getOrDefault(key, List.of())) {
                for (String one : v.split(",")) {
                    if (!one.trim().isEmpty()) out.add(one.trim());
                }
            }
            return out;
        }

        String need(String key) {
            String v = s(key);
            if (v == null) throw new Fail("err00001", "缺少参数 " + key);
            return v;
        }

        int i(String key) {
            String v = s(key);
            try {
                return v == null ? 0 : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail("err00002", "参数格式错误 " + key);
            }
        }

        double d(String key) {
            String v = s(key);
            try {
                return v == null ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail("err00002", "参数格式错误 " + key);
            }
        }

        boolean b(String key) {
            return "true".equalsIgnoreCase(s(key)) || "1".equals(s(key));
        }

        JsonElement json() {
            try {
                return new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw new Fail("err00002", "请求体不是JSON");
            }
        }

        /** The session's account; fails with err01001/err01006 without one. */
        Accounts.Account me() {
            return server.accounts.session(cookie);
        }

        /** The session's account, which must also be the customerId sent (when one is sent). */
        Accounts.Account owner() {
            Accounts.Account me = me();
            String sent = s("customerId");
            if (sent != null && !sent.equals(me.id)) throw new Fail("err01003", "无权操作其他用户的数据");
            return me;
        }
    }

    // ---- small shared helpers ----

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static LocalDateTime parseTime(String text) {
        try {
            return LocalDateTime.parse(text.trim(), TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static float round2(double v) {
        return (float) cents(v);
    }

    static double cents(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A page of a list: pageIndex from 1; a missing page size means 10. */
    static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int from = (Math.max(pageIndex, 1) - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A JSON object as an ordered map built from key/value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
