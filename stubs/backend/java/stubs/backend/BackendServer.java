// Stand-in for the app's backend, written for this project. One local HTTP server (JDK HttpServer +
// Gson) that answers the app's main, legacy, CDN/blob, loyalty, Google geocode/directions and Places calls
// from its own in-memory state and the JSON files under stubs/backend/data/.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's HTTP calls. Each request's path is normalized, matched against routes in the
 * order they were registered, and handled under one lock over in-memory users, tokens, OTPs and
 * documents, with JSON data loaded at start. Its Google geocode, directions and Places answers and
 * its image URLs are built from the data files, not from real maps or files, and they differ from
 * those services where noted below.
 */
public final class BackendServer {

    // ------------------------------------------------------------------ shared types

    static final int PUBLIC = 0, OPTIONAL = 1, REQUIRED = 2;

    /** An error answered as {statusCode, message, type} with the same HTTP status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String type;

        ApiError(int code, String message) { this(code, message, null); }

        ApiError(int code, String message, String type) {
            super(message);
            this.code = code;
            this.type = type;
        }
    }

    static final class Resp {
        int code = 200;
        String contentType = "application/json; charset=utf-8";
        Object body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp h(String k, String v) {
            if (v != null) headers.put(k, v);
            return this;
        }
    }

    static final class User {
        String id = J.hex(12), name = "", email = "", phnNo = "", cCode = "", country = "OM", language = "En";
        String medium = "PHONE", socialKey = "", cartId;
        int isGuest, phnVerified, emailVerified, profileStep;
        long createdAt = System.currentTimeMillis();
        Boolean marketing;
        long marketingAt;
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final List<Map<String, Object>> cards = new ArrayList<>();
        /** Numbers added for other countries (profile/add-number): country -> {cCode, phnNo}, one profile each. */
        final Map<String, String[]> numbers = new LinkedHashMap<>();

        String fullPhone() { return J.digits(cCode) + J.digits(phnNo); }
    }

    /** A bearer token: access tokens expire, refresh tokens do not; pair is the other token of the pair. */
    record Tok(String userId, String pair, boolean refresh, long exp, String kind) {}

    static final class Otp {
        String id, code, phnNo, cCode, email, attachTo, country;
        boolean addNumber;
        long exp;
        int tries;
    }

    final class Req {
        String method, path, rawPath, token, lang = "En";
        Map<String, String> q = new HashMap<>();
        JsonObject body = new JsonObject();
        Headers headers;
        User user;
        List<String> g = new ArrayList<>();

        String q(String k) {
            String v = q.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        int qi(String k, int def) {
            try { return q(k) == null ? def : (int) Double.parseDouble(q(k)); } catch (NumberFormatException e) { return def; }
        }

        double qd(String k) {
            try { return Double.parseDouble(q.getOrDefault(k, "")); } catch (NumberFormatException e) {
                throw new ApiError(400, "Missing or invalid parameter " + k);
            }
        }

        String b(String k) { return J.str(body, k); }

        User needUser() {
            if (user == null) throw new ApiError(401, "Session expired");
            return user;
        }

        boolean ar() { return lang.toLowerCase(Locale.ROOT).startsWith("ar"); }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, Pattern pattern, int auth, Handler handler) {}

    // ------------------------------------------------------------------ state

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Object lock = new Object();
    final String base;
    final JsonObject config, menu, stores, home, content, promos;
    /** data/video.mp4, served for every video URL. */
    final byte[] video;
    final ZoneId zone;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Tok> tokens = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, String> lastOtp = new HashMap<>();
    final Map<String, String> firebaseTokens = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, Map<String, Object>> docs = new HashMap<>();
    volatile BiConsumer<String, Map<String, Object>> documentSink;
    final Catalog catalog;
    final Orders orders;
    final Loyalty loyalty;
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();

    // ------------------------------------------------------------------ public API

    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        BackendServer s = new BackendServer(http);
        http.start();
        return s;
    }

    public String baseUrl() { return base; }

    public String lastOtp(String phone) {
        synchronized (lock) {
            if (phone == null) return null;
            String v = lastOtp.get(phone.trim().toLowerCase(Locale.ROOT));
            return v != null ? v : lastOtp.get(J.digits(phone));
        }
    }

    public void stop() {
        orders.shutdown();
        http.stop(0);
        pool.shutdownNow();
    }

    /** The Firestore-style document kept at e.g. user/{userId}/order/{orderId}; null if none. */
    public Map<String, Object> document(String path) {
        synchronized (lock) {
            Map<String, Object> d = docs.get(trimPath(path));
            return d == null ? null : new LinkedHashMap<>(d);
        }
    }

    /** The feedback and lucky-draw entries kept so far, oldest first: each request's body with its userId. */
    public List<JsonObject> feedback() {
        synchronized (lock) {
            return new ArrayList<>(feedback);
        }
    }

    /** Hands every document written from now on (its path and fields) to sink, e.g. to a Firestore stand-in. */
    public void onDocumentWrite(BiConsumer<String, Map<String, Object>> sink) {
        documentSink = sink;
    }

    public static void main(String[] a) throws Exception {
        BackendServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8787);
        System.out.println("Backend stand-in listening at " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ setup

    private BackendServer(HttpServer http) throws IOException {
        this.http = http;
        this.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        Path dir = Paths.get(System.getProperty("backend.data", "stubs/backend/data"));
        config = load(dir, "config.json");
        menu = load(dir, "menu.json");
        stores = load(dir, "stores.json");
        home = load(dir, "home.json");
        content = load(dir, "content.json");
        promos = load(dir, "promotions.json");
        video = Files.readAllBytes(dir.resolve("video.mp4"));
        zone = ZoneId.of(J.str(stores, "timezone", "Asia/Muscat"));
        catalog = new Catalog(this);
        orders = new Orders(this);
        loyalty = new Loyalty(this);
        routes();
        catalog.routes();
        orders.routes();
        loyalty.routes();
        pool = Executors.newCachedThreadPool(Orders.daemon("backend-stub"));
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    private JsonObject load(Path dir, String name) throws IOException {
        Path p = dir.resolve(name);
        if (!Files.exists(p)) throw new IOException("Backend data file missing: " + p.toAbsolutePath()
                + " (run from the project root or set -Dbackend.data=...)");
        return JsonParser.parseString(Files.readString(p).replace("{{BASE}}", base)).getAsJsonObject();
    }

    void on(String method, String template, int auth, Handler h) {
        String rx = template.replaceAll("\\{[a-zA-Z]+\\}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(rx), auth, h));
    }

    private static String trimPath(String p) { return p == null ? "" : p.replaceAll("^/+|/+$", ""); }

    // ------------------------------------------------------------------ HTTP plumbing

    private static final Pattern SERVICE = Pattern.compile("(?:^|/)([a-z]+-service/.*)$");

    /** "/api/user-service/v20/login/send-otp/" -> "user-service/login/send-otp". */
    static String normalize(String raw) {
        String p = raw.replaceAll("/{2,}", "/").replaceAll("^/+|/+$", "");
        Matcher m = SERVICE.matcher(p);
        if (m.find()) p = m.group(1);
        return p.replaceFirst("^([a-z]+-service)/v\\d+/", "$1/");
    }

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.rawPath = ex.getRequestURI().getRawPath();
            r.path = normalize(URLDecoder.decode(r.rawPath.replace("+", "%2B"), StandardCharsets.UTF_8));
            r.headers = ex.getRequestHeaders();
            r.lang = headerOr(r.headers, "language", "En");
            parseQuery(ex.getRequestURI().getRawQuery(), r.q);
            byte[] in;
            try (InputStream is = ex.getRequestBody()) {
                in = is.readAllBytes();
            }
            r.body = parseBody(new String(in, StandardCharsets.UTF_8));
            String auth = r.headers.getFirst("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
                String t = auth.substring(7).trim();
                if (!t.isEmpty() && !t.equals("null") && !t.equals("undefined")) r.token = t;
            }
            resp = dispatch(r);
        } catch (ApiError e) {
            resp = error(e);
        } catch (Exception e) {
            e.printStackTrace();
            resp = error(new ApiError(500, "Internal error: " + e));
        }
        String appVersion = r.headers == null ? null : r.headers.getFirst("appversion");
        String skip = updateMode(appVersion);
        if (skip != null) resp.h("X-skip", skip);
        send(ex, r.method, resp);
    }

    private Resp dispatch(Req r) throws Exception {
        String method = r.method.equals("HEAD") ? "GET" : r.method;
        for (Route rt : routes) {
            if (!rt.method.equals(method)) continue;
            Matcher m = rt.pattern.matcher(r.path);
            if (!m.matches()) continue;
            for (int i = 1; i <= m.groupCount(); i++) r.g.add(m.group(i));
            Object out;
            synchronized (lock) {
                authenticate(r, rt.auth);
                out = rt.handler.handle(r);
            }
            orders.flushNotifications();
            return out instanceof Resp ? (Resp) out : ok(out);
        }
        throw new ApiError(404, "No endpoint for " + r.method + " " + r.rawPath, "NOT_FOUND");
    }

    private void authenticate(Req r, int level) {
        Tok t = r.token == null ? null : tokens.get(r.token);
        boolean valid = t != null && !t.refresh() && t.exp() > System.currentTimeMillis() && users.containsKey(t.userId());
        if (valid) r.user = users.get(t.userId());
        if (level == REQUIRED && !valid) throw new ApiError(401, "Session expired, please log in again", "SESSION_EXPIRED");
        if (level == OPTIONAL && r.token != null && !valid)
            throw new ApiError(401, "Session expired, please log in again", "SESSION_EXPIRED");
    }

    private void send(HttpExchange ex, String method, Resp resp) throws IOException {
        byte[] bytes;
        if (resp.body == null) bytes = new byte[0];
        else if (resp.body instanceof byte[] b) bytes = b;
        else if (resp.body instanceof String s) bytes = s.getBytes(StandardCharsets.UTF_8);
        else bytes = gson.toJson(resp.body).getBytes(StandardCharsets.UTF_8);
        Headers h = ex.getResponseHeaders();
        if (resp.body != null) h.set("Content-Type", resp.contentType);
        resp.headers.forEach(h::set);
        boolean noBody = method.equals("HEAD") || resp.code == 304 || resp.code == 204;
        ex.sendResponseHeaders(resp.code, noBody ? -1 : bytes.length);
        if (!noBody) try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
        ex.close();
    }

    private static String headerOr(Headers h, String k, String def) {
        String v = h.getFirst(k);
        return v == null || v.isEmpty() ? def : v;
    }

    private static void parseQuery(String raw, Map<String, String> out) {
        if (raw == null) return;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            String k = i < 0 ? part : part.substring(0, i), v = i < 0 ? "" : part.substring(i + 1);
            out.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Bodies are JSON (the app's Gson converter) even when labelled form-urlencoded; forms also work. */
    private static JsonObject parseBody(String s) {
        String t = s.trim();
        if (t.startsWith("{")) return J.parseObj(t);
        JsonObject o = new JsonObject();
        if (t.contains("=")) {
            Map<String, String> m = new HashMap<>();
            parseQuery(t, m);
            m.forEach(o::addProperty);
        }
        return o;
    }

    String updateMode(String appVersion) {
        if (appVersion == null || appVersion.isBlank()) return null;
        JsonObject u = J.obj(config, "appUpdate");
        try {
            if (J.str(u, "minVersion") != null && J.compareVersions(appVersion, J.str(u, "minVersion")) < 0)
                return J.str(u, "forceMode", "1");
            if (J.str(u, "recommendedVersion") != null && J.compareVersions(appVersion, J.str(u, "recommendedVersion")) < 0)
                return J.str(u, "recommendedMode", "2");
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    // ------------------------------------------------------------------ response helpers

    static Resp json(int code, Object body) {
        Resp r = new Resp();
        r.code = code;
        r.body = body;
        return r;
    }

    static Resp ok(Object data) { return okMsg(data, "Success"); }

    static Resp okMsg(Object data, String message) {
        return json(200, J.m("statusCode", 200, "message", message, "status", "SUCCESS", "data", data));
    }

    static Resp error(ApiError e) {
        return json(e.code, J.m("statusCode", e.code, "message", e.getMessage(), "type", e.type, "status", "FAILURE"));
    }

    /** A content.json page as HTML. */
    Resp page(String type) {
        JsonObject page = J.obj(J.obj(content, "pages"), type.toUpperCase(Locale.ROOT));
        if (page.size() == 0) throw new ApiError(404, "Page not found");
        return text("text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + J.str(page, "title")
                + "</title></head><body>" + J.str(page, "html") + "</body></html>");
    }

    static Resp text(String contentType, String body) {
        Resp r = json(200, body);
        r.contentType = contentType;
        return r;
    }

    /** Serves content with an ETag computed from it; answers 304 when If-None-Match matches. */
    static Resp etagged(Req r, String contentType, byte[] body, String tag) {
        String etag = "\"" + (tag != null ? tag : J.sha1(new String(body, StandardCharsets.ISO_8859_1)).substring(0, 20)) + "\"";
        String inm = r.headers.getFirst("If-None-Match");
        Resp resp = json(200, body);
        resp.contentType = contentType;
        resp.h("ETag", etag).h("Last-Modified", "Mon, 01 Jan 2024 00:00:00 GMT").h("Cache-Control", "no-cache");
        if (inm != null && (inm.equals(etag) || inm.equals(etag.replace("\"", "")))) resp.code = 304;
        return resp;
    }

    double cfgNum(String k, double def) {
        return J.num(config, k, def);
    }

    long now() { return System.currentTimeMillis(); }

    // ------------------------------------------------------------------ documents (Firestore stand-in)

    /** Replaces the document at path and returns the hand-off to the document sink (call outside the lock). */
    List<Runnable> putDocument(String path, Map<String, Object> doc) {
        String p = trimPath(path);
        docs.put(p, doc);
        List<Runnable> calls = new ArrayList<>();
        BiConsumer<String, Map<String, Object>> sink = documentSink;
        Map<String, Object> copy = new LinkedHashMap<>(doc);
        if (sink != null) calls.add(() -> sink.accept(p, copy));
        return calls;
    }

    // ------------------------------------------------------------------ users and tokens

    String[] issueTokens(User u, String kind) {
        String at = "at_" + J.hex(16), rt = "rt_" + J.hex(16);
        long ttl = (long) (cfgNum("accessTokenTtlSeconds", 3600) * 1000);
        tokens.put(at, new Tok(u.id, rt, false, now() + ttl, kind));
        tokens.put(rt, new Tok(u.id, at, true, Long.MAX_VALUE, kind));
        return new String[]{at, rt};
    }

    Resp withTokens(Resp resp, User u) {
        String[] t = issueTokens(u, "main");
        return resp.h("accessToken", t[0]).h("refreshToken", t[1]);
    }

    /** Refresh: the bearer is a refresh token, or (loyalty SDK) a known, possibly expired access token. */
    Resp refresh(Req r) {
        Tok t = r.token == null ? null : tokens.get(r.token);
        if (t == null || !users.containsKey(t.userId())) throw new ApiError(401, "Invalid refresh token", "SESSION_EXPIRED");
        String rt = t.refresh() ? r.token : t.pair();
        Tok old = tokens.get(rt);
        if (old != null) tokens.remove(old.pair());
        String at = "at_" + J.hex(16);
        tokens.put(at, new Tok(t.userId(), rt, false, now() + (long) (cfgNum("accessTokenTtlSeconds", 3600) * 1000), t.kind()));
        tokens.put(rt, new Tok(t.userId(), at, true, Long.MAX_VALUE, t.kind()));
        return okMsg(null, "Token refreshed").h("accessToken", at).h("refreshToken", rt);
    }

    User userByPhone(String cCode, String phnNo) {
        String full = J.digits(cCode) + J.digits(phnNo);
        for (User u : users.values()) if (!u.phnNo.isEmpty() && u.fullPhone().equals(full)) return u;
        return null;
    }

    Map<String, Object> userJson(User u) {
        return J.m("_id", u.id, "name", u.name, "email", u.email, "phnNo", u.phnNo, "cCode", u.cCode,
                "fullPhnNo", u.phnNo.isEmpty() ? "" : "+" + u.fullPhone(), "language", u.language, "country", u.country,
                "profileStep", u.profileStep, "phnVerified", u.phnVerified, "emailVerified", u.emailVerified,
                "socialKey", u.socialKey, "medium", u.medium, "cartId", u.cartId, "isGuest", u.isGuest,
                "isSocialGuest", u.isGuest == 1 && !u.socialKey.isEmpty(), "createdAt", u.createdAt,
                "blockedLightningCms", false,
                "consents", J.m("marketing", J.m("accepted", u.marketing, "updatedAt", u.marketingAt)));
    }

    /** A calling code in the form the app sends and stores, "+" and its digits ("968" -> "+968"); "" for none. */
    static String plusCode(String cCode) {
        String d = J.digits(cCode);
        return d.isEmpty() ? "" : "+" + d;
    }

    /** The served config's calling code (defaultCCode) of a country, by its code ("OMN") or short name ("OM"). */
    String defaultCCode(String country) {
        JsonObject c = countrySpec(country);
        return c == null ? "" : J.str(c, "defaultCCode", "");
    }

    /** The served config's entry of a country, by its code ("OMN") or short name ("OM"); null when it serves none. */
    JsonObject countrySpec(String country) {
        for (JsonObject c : J.objs(J.arr(J.obj(config, "countryConfig"), "contrySpecificValidation")))
            if (country.equalsIgnoreCase(J.str(c, "country")) || country.equalsIgnoreCase(J.str(c, "shortCountryName")))
                return c;
        return null;
    }

    /** A new account, in its country (a request's country header or body), with that country's calling code. */
    User newUser(String country) {
        User u = new User();
        if (country != null) u.country = country;
        u.cCode = defaultCCode(u.country);
        u.cartId = J.hex(12);
        users.put(u.id, u);
        return u;
    }

    private Object sendOtp(Req r, User attachTo) {
        String phn = J.digits(r.b("phnNo")), cc = J.digits(r.b("cCode")), email = r.b("email");
        String via = J.str(r.body, "otpVia", J.str(r.body, "sendOtpVia", "SMS"));
        boolean byEmail = "EMAIL".equalsIgnoreCase(via) || (phn.isEmpty() && email != null);
        if (byEmail && (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")))
            throw new ApiError(400, "Please enter a valid e-mail address");
        if (!byEmail && (phn.length() < 6 || phn.length() > 12)) throw new ApiError(400, "Please enter a valid phone number");
        if (attachTo != null && !byEmail) {
            User other = userByPhone(cc, phn);
            if (other != null && other != attachTo && other.isGuest == 0)
                throw new ApiError(400, "This number is already registered with another account", "NUMBER_EXISTS");
        }
        Otp o = r.b("otpId") != null && otps.containsKey(r.b("otpId")) ? otps.get(r.b("otpId")) : new Otp();
        if (o.id == null) o.id = J.hex(10);
        int digits = (int) cfgNum("otpDigits", 4);
        o.code = String.format("%0" + digits + "d", J.RND.nextInt((int) Math.pow(10, digits)));
        o.phnNo = byEmail ? "" : phn;
        o.cCode = plusCode(cc);
        o.email = byEmail ? email : null;
        o.country = J.str(r.body, "country", r.headers.getFirst("country"));
        o.attachTo = attachTo == null ? null : attachTo.id;
        o.addNumber = r.path.endsWith("profile/add-number");
        o.exp = now() + (long) (cfgNum("otpTtlSeconds", 300) * 1000);
        o.tries = 0;
        otps.put(o.id, o);
        String shown = byEmail ? email.toLowerCase(Locale.ROOT) : phn;
        lastOtp.put(shown, o.code);
        if (!byEmail) lastOtp.put(cc + phn, o.code);
        System.out.println("OTP " + shown + " " + o.code);
        return J.m("otpId", o.id, "phnNo", o.phnNo, "cCode", o.cCode, "fullPhnNo", byEmail ? "" : "+" + cc + phn, "email", o.email);
    }

    private Object verifyOtp(Req r) {
        Otp o = otps.get(r.b("otpId"));
        if (o == null) throw new ApiError(400, "OTP expired, please request a new one", "OTP_EXPIRED");
        if (o.exp < now()) {
            otps.remove(o.id);
            throw new ApiError(400, "OTP expired, please request a new one", "OTP_EXPIRED");
        }
        if (J.integer(r.body, "verifyLater", 0) == 1) {
            // "verify later" (a signed-in user completing the profile): no code; the number stays unverified
            if (r.user == null) throw new ApiError(400, "Please verify your number", "INVALID_OTP");
            otps.remove(o.id);
            r.user.profileStep = r.user.name.isEmpty() ? 0 : 1;
            return withTokens(okMsg(userJson(r.user), "Verification postponed"), r.user);
        }
        if (!o.code.equals(J.str(r.body, "otp", "").trim())) {
            if (++o.tries >= 5) otps.remove(o.id);
            throw new ApiError(400, "Invalid OTP, please try again", "INVALID_OTP");
        }
        otps.remove(o.id);
        User u;
        if (o.attachTo != null && users.containsKey(o.attachTo)) {
            u = users.get(o.attachTo);
            if (o.addNumber && o.country != null && !o.country.equalsIgnoreCase(u.country)) {
                u.numbers.put(o.country, new String[]{o.cCode, o.phnNo}); // another country's profile
                return withTokens(okMsg(userJson(u), "OTP verified"), u);
            }
        } else if (o.email != null) {
            u = users.values().stream().filter(x -> o.email.equalsIgnoreCase(x.email)).findFirst().orElse(null);
            if (u == null) u = r.user != null ? r.user : newUser(o.country);
        } else {
            u = userByPhone(o.cCode, o.phnNo);
            if (u == null) u = r.user != null && r.user.phnNo.isEmpty() ? r.user : newUser(o.country);
        }
        if (o.email != null) {
            u.email = o.email;
            u.emailVerified = 1;
        } else {
            User other = userByPhone(o.cCode, o.phnNo);
            if (other != null && other != u) other.phnNo = ""; // a guest that held the number loses it
            u.phnNo = o.phnNo;
            u.cCode = o.cCode;
            u.phnVerified = 1;
        }
        if (o.country != null) u.country = o.country;
        if (J.integer(r.body, "isGuest", 0) == 0) u.isGuest = 0;
        if (J.bool(r.body, "enableMarketingConsent")) {
            u.marketing = true;
            u.marketingAt = now();
        }
        u.profileStep = u.name.isEmpty() ? 0 : 1;
        return withTokens(okMsg(userJson(u), "OTP verified"), u);
    }

    private Object saveProfile(Req r, boolean create) {
        User u = r.needUser();
        String name = r.b("name"), email = r.b("email");
        if (create && (name == null || name.isBlank())) throw new ApiError(400, "Please enter your name");
        if (email != null && !email.isBlank() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw new ApiError(400, "Please enter a valid e-mail address");
        if (name != null && !name.isBlank()) u.name = name.trim();
        if (email != null && !email.isBlank() && !email.equalsIgnoreCase(u.email)) {
            u.email = email.trim();
            u.emailVerified = 0;
        }
        String phn = J.digits(r.b("phnNo"));
        if (!phn.isEmpty() && !phn.equals(u.phnNo)) {
            User other = userByPhone(r.b("cCode"), phn);
            if (other != null && other != u && other.isGuest == 0)
                throw new ApiError(400, "This number is already registered with another account", "NUMBER_EXISTS");
            u.phnNo = phn;
            u.cCode = plusCode(r.b("cCode"));
            u.phnVerified = 0;
        }
        if (r.b("socialKey") != null) u.socialKey = r.b("socialKey");
        if (r.b("medium") != null) u.medium = r.b("medium");
        if (create) u.isGuest = J.integer(r.body, "isGuest", u.isGuest);
        u.profileStep = u.name.isEmpty() ? 0 : 1;
        Resp resp = okMsg(userJson(u), create ? "Profile created" : "Profile updated");
        return create ? withTokens(resp, u) : resp;
    }

    private void deleteCheck(User u) {
        if (orders.hasActive(u.id))
            throw new ApiError(400, "You have an order in progress. You can delete your account once it is completed.", "ACTIVE_ORDER");
    }

    // ------------------------------------------------------------------ stores and areas

    List<JsonObject> storeList() { return J.objs(J.arr(stores, "stores")); }

    JsonObject store(int id) {
        for (JsonObject s : storeList()) if (J.integer(s, "storeId", -1) == id) return s;
        return null;
    }

    /** [store, area] of the nearest delivering store whose area contains the point, or null. */
    JsonObject[] deliveryArea(double lat, double lng) {
        JsonObject[] best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonObject s : storeList()) {
            if (J.integer(J.obj(s, "services"), "del", 0) != 1) continue;
            for (JsonObject a : J.objs(J.arr(s, "areas"))) {
                boolean in = a.has("polygon") ? J.inPolygon(lat, lng, J.arr(a, "polygon"))
                        : J.distanceKm(lat, lng, J.num(s, "lat", 0), J.num(s, "lng", 0)) <= J.num(a, "radiusKm", 0);
                double d = J.distanceKm(lat, lng, J.num(s, "lat", 0), J.num(s, "lng", 0));
                if (in && d < bestD) {
                    bestD = d;
                    best = new JsonObject[]{s, a};
                }
            }
        }
        return best;
    }

    static String serviceKey(String subType) {
        if (subType == null) return "del";
        return switch (subType.toUpperCase(Locale.ROOT)) {
            case "DELIVERY" -> "del";
            case "DINEIN" -> "din";
            case "CARHOP" -> "carHop";
            case "DRIVETHRU" -> "driveThru";
            default -> "tak";
        };
    }

    boolean isOpen(JsonObject s) {
        ZonedDateTime t = ZonedDateTime.now(zone);
        String hm = String.format("%02d:%02d", t.getHour(), t.getMinute());
        String a = J.str(s, "startTime", "00:00"), b = J.str(s, "endTime", "23:59");
        return a.compareTo(b) <= 0 ? hm.compareTo(a) >= 0 && hm.compareTo(b) <= 0 : hm.compareTo(a) >= 0 || hm.compareTo(b) <= 0;
    }

    /** The app's Store model; distance fields filled when a reference point is given. */
    Map<String, Object> storeJson(JsonObject s, Req r, double[] from, int areaId) {
        boolean ar = r != null && r.ar();
        JsonObject sv = J.obj(s, "services");
        Map<String, Object> m = J.m("storeId", J.integer(s, "storeId", 0), "storeIdAs", J.str(s, "storeId"),
                "id", J.str(s, "storeId"), "sdmStoreNo", J.str(s, "sdmStoreNo"),
                "name", J.str(s, ar ? "name_ar" : "name_en"), "name_en", J.str(s, "name_en"), "name_ar", J.str(s, "name_ar"),
                "address", J.str(s, ar ? "address_ar" : "address_en"), "address_en", J.str(s, "address_en"),
                "address_ar", J.str(s, "address_ar"), "phone1", J.str(s, "phone1"), "phone2", J.str(s, "phone2", ""),
                "services", J.m("del", J.integer(sv, "del", 0), "tak", J.integer(sv, "tak", 0), "din", J.integer(sv, "din", 0),
                        "carHop", J.integer(sv, "carHop", 0), "driveThru", J.integer(sv, "driveThru", 0)),
                // active_status 0 is a store in service (the app's store lists keep only those)
                "active", 1, "active_status", 0, "isOnline", isOpen(s),
                "location", J.m("latitude", J.num(s, "lat", 0), "longitude", J.num(s, "lng", 0),
                        "coordinates", List.of(J.num(s, "lng", 0), J.num(s, "lat", 0))),
                // the hours as the app's store lists parse them (yyyy-MM-dd'T'HH:mm:ss'Z', time of day only)
                "startTime", "1970-01-01T" + J.str(s, "startTime") + ":00Z", "endTime", "1970-01-01T" + J.str(s, "endTime") + ":00Z",
                "countryId", J.integer(stores, "countryId", 1), "cityId", J.integer(s, "cityId", 0),
                "areaId", areaId != 0 ? areaId : J.integer(s, "areaId", 0), "menuId", J.integer(menu, "menuId", 1), "menuTempId", J.integer(menu, "menuTempId", 1),
                "home_version", J.str(home, "version", "1"), "promiseTime", J.integer(s, "prepTime", 15) + 20,
                "prepTimeBuf", 5, "nextday", 0);
        if (from != null) {
            double km = J.distanceKm(from[0], from[1], J.num(s, "lat", 0), J.num(s, "lng", 0));
            m.put("storeDistance", Math.round(km * 1000));
            m.put("distance", String.format(Locale.ROOT, "%.1f km", km));
        }
        return m;
    }

    /** Feedback on the app (no order): kept with its user, if any. */
    Object appFeedback(Req r) {
        int rating = J.integer(r.body, "rating", 0);
        // no stars: the form's reason with words is sent alone (FeedbackFragment.updateSendButton)
        if (rating < 0 || rating > 5 || rating == 0 && J.str(r.body, "description", "").isEmpty())
            throw new ApiError(400, "Rating must be between 1 and 5");
        JsonObject f = r.body.deepCopy();
        f.addProperty("userId", r.user == null ? null : r.user.id);
        f.addProperty("createdAt", now());
        feedback.add(f);
        return okMsg(null, "Thank you for your feedback");
    }

    private Object validateLocation(Req r) {
        double lat = r.qd("lat"), lng = r.qd("lng");
        String sub = r.q("addressSubType");
        JsonObject s;
        int areaId = 0;
        if (sub == null || sub.equalsIgnoreCase("DELIVERY")) {
            JsonObject[] hit = deliveryArea(lat, lng);
            if (hit == null) throw new ApiError(400, "Sorry, we do not deliver to this location yet", "NOT_SERVICEABLE");
            s = hit[0];
            areaId = J.integer(hit[1], "areaId", 0);
        } else {
            int wanted = r.qi("storeId", 0);
            s = wanted > 0 ? store(wanted) : nearestStore(lat, lng, serviceKey(sub));
            if (s == null || J.integer(J.obj(s, "services"), serviceKey(sub), 0) != 1)
                throw new ApiError(400, "No store offers " + sub.toLowerCase(Locale.ROOT) + " near this location", "NOT_SERVICEABLE");
            if (J.distanceKm(lat, lng, J.num(s, "lat", 0), J.num(s, "lng", 0)) > cfgNum("pickupMaxKm", 25) && wanted == 0)
                throw new ApiError(400, "No store near this location", "NOT_SERVICEABLE");
        }
        return J.m("store", storeJson(s, r, new double[]{lat, lng}, areaId), "menuId", J.integer(menu, "menuId", 1),
                "menuTempId", J.integer(menu, "menuTempId", 1), "home_version", J.str(home, "version", "1"), "menuChangeType", 0);
    }

    JsonObject nearestStore(double lat, double lng, String service) {
        return storeList().stream()
                .filter(s -> service == null || J.integer(J.obj(s, "services"), service, 0) == 1)
                .min(Comparator.comparingDouble(s -> J.distanceKm(lat, lng, J.num(s, "lat", 0), J.num(s, "lng", 0))))
                .orElse(null);
    }

    private Object nearest(Req r) {
        double lat = r.qd("lat"), lng = r.qd("lng");
        JsonObject[] hit = deliveryArea(lat, lng);
        JsonObject s = hit != null ? hit[0] : nearestStore(lat, lng, null);
        if (s == null) throw new ApiError(404, "No store found");
        return J.m("storeId", J.integer(s, "storeId", 0), "areaId", hit != null ? J.integer(hit[1], "areaId", 0) : 0,
                "cityId", J.integer(s, "cityId", 0));
    }

    private Object storeDetail(Req r) {
        JsonObject s = null;
        if (r.q("storeId") != null) s = store(r.qi("storeId", -1));
        else if (r.q("sdmStoreNo") != null)
            for (JsonObject x : storeList()) if (r.q("sdmStoreNo").equals(J.str(x, "sdmStoreNo"))) s = x;
        if (s == null) throw new ApiError(404, "Store not found");
        return storeJson(s, r, null, 0);
    }

    List<Object> pickupLocations(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : J.objs(J.arr(stores, "cities"))) {
            List<Object> st = new ArrayList<>();
            for (JsonObject s : storeList())
                if (J.integer(s, "cityId", -1) == J.integer(c, "id", -2)) st.add(storeJson(s, r, null, 0));
            out.add(J.m("id", J.str(c, "id"), "cityId", J.integer(c, "id", 0), "name_en", J.str(c, "name_en"),
                    "name_ar", J.str(c, "name_ar"), "cityName", J.str(c, "name_en"), "cityNameAr", J.str(c, "name_ar"),
                    "sdmCityId", J.str(c, "sdmCityId"), "countryId", J.str(stores, "countryId"), "store", st));
        }
        return out;
    }

    // ------------------------------------------------------------------ addresses

    Map<String, Object> address(User u, String id) {
        for (Map<String, Object> a : u.addresses) if (a.get("addressId").equals(id)) return a;
        return null;
    }

    private void fillAddress(Map<String, Object> a, JsonObject b) {
        for (String k : new String[]{"description", "bldgName", "flatNum", "tag", "howToReach", "compoundName", "villaName",
                "floorNum", "streetName", "deliveryInstructions"})
            if (J.str(b, k) != null) a.put(k, J.str(b, k));
    }

    private void placeDelivery(Map<String, Object> a, double lat, double lng) {
        JsonObject[] hit = deliveryArea(lat, lng);
        if (hit == null) throw new ApiError(400, "Sorry, we do not deliver to this location yet", "NOT_SERVICEABLE");
        a.put("lat", lat);
        a.put("lng", lng);
        a.put("storeId", J.integer(hit[0], "storeId", 0));
        a.put("areaId", J.integer(hit[1], "areaId", 0));
        a.put("cityId", J.integer(hit[0], "cityId", 0));
    }

    private Object addAddress(Req r) {
        User u = r.needUser();
        Map<String, Object> a = J.m("addressId", null, "id", null);
        String id = J.hex(12);
        a.put("addressId", id);
        a.put("id", id);
        int storeId = J.integer(r.body, "storeId", 0);
        if (storeId > 0 && J.el(r.body, "lat") == null) {
            JsonObject s = store(storeId);
            if (s == null) throw new ApiError(404, "Store not found");
            String sub = J.str(r.body, "addressSubType", "STORE");
            if (J.integer(J.obj(s, "services"), serviceKey(sub), 0) != 1)
                throw new ApiError(400, "This store does not offer " + sub.toLowerCase(Locale.ROOT));
            a.putAll(J.m("addressType", J.str(r.body, "addressType", "PICKUP"), "addressSubType", sub, "storeId", storeId,
                    "areaId", J.integer(r.body, "areaId", 0), "cityId", J.integer(s, "cityId", 0),
                    "lat", J.num(s, "lat", 0), "lng", J.num(s, "lng", 0), "description", J.str(s, r.ar() ? "address_ar" : "address_en"),
                    "bldgName", J.str(s, r.ar() ? "name_ar" : "name_en"), "tag", "STORE",
                    "startTime", J.str(s, "startTime"), "endTime", J.str(s, "endTime")));
        } else {
            if (J.el(r.body, "lat") == null || J.el(r.body, "lng") == null) throw new ApiError(400, "lat and lng are required");
            a.put("addressType", J.str(r.body, "addressType", "DELIVERY"));
            a.put("addressSubType", J.str(r.body, "addressSubType", "DELIVERY"));
            placeDelivery(a, J.num(r.body, "lat", 0), J.num(r.body, "lng", 0));
            a.put("tag", "HOME");
            fillAddress(a, r.body);
        }
        a.putAll(J.m("menuId", J.integer(menu, "menuId", 1), "menuTempId", J.integer(menu, "menuTempId", 1),
                "country", u.country, "savedAddressType", 0, "updatedAt", now()));
        u.addresses.add(0, a);
        return okMsg(a, "Address saved");
    }

    private Object editAddress(Req r) {
        User u = r.needUser();
        Map<String, Object> a = address(u, J.str(r.body, "addressId", ""));
        if (a == null) throw new ApiError(404, "Address not found");
        if (J.el(r.body, "lat") != null && J.el(r.body, "lng") != null && "DELIVERY".equals(a.get("addressSubType")))
            placeDelivery(a, J.num(r.body, "lat", 0), J.num(r.body, "lng", 0));
        fillAddress(a, r.body);
        a.put("updatedAt", now());
        u.addresses.remove(a);
        u.addresses.add(0, a);
        return okMsg(a, "Address updated");
    }

    // ------------------------------------------------------------------ geocode and directions

    private Object geocode(Req r) {
        // Google's reverse geocoding answers points anywhere, often with several results. Here the
        // answer is at most one APPROXIMATE result, built from the data's nearest named place (if
        // within 1.5 km), the delivery area, the city and the country. A point more than 50 km
        // from every store gives ZERO_RESULTS.
        double[] p = J.latLng(r.q("latlng"));
        if (p == null) return J.m("results", List.of(), "status", "INVALID_REQUEST", "error_message", "latlng is required");
        JsonObject place = null;
        double pd = Double.MAX_VALUE;
        for (JsonObject pl : J.objs(J.arr(stores, "places"))) {
            double d = J.distanceKm(p[0], p[1], J.num(pl, "lat", 0), J.num(pl, "lng", 0));
            if (d < pd) {
                pd = d;
                place = pl;
            }
        }
        JsonObject[] hit = deliveryArea(p[0], p[1]);
        JsonObject near = nearestStore(p[0], p[1], null);
        if (near == null || J.distanceKm(p[0], p[1], J.num(near, "lat", 0), J.num(near, "lng", 0)) > 50)
            return J.m("results", List.of(), "status", "ZERO_RESULTS");
        JsonObject city = null;
        for (JsonObject c : J.objs(J.arr(stores, "cities")))
            if (J.integer(c, "id", -1) == J.integer(hit != null ? hit[0] : near, "cityId", -2)) city = c;
        List<Object> comps = new ArrayList<>();
        List<String> parts = new ArrayList<>();
        if (place != null && pd <= 1.5) {
            comps.add(J.m("long_name", J.str(place, "name"), "short_name", J.str(place, "name"), "types", List.of("route")));
            parts.add(J.str(place, "name"));
        }
        if (hit != null) {
            comps.add(J.m("long_name", J.str(hit[1], "name"), "short_name", J.str(hit[1], "name"),
                    "types", List.of("sublocality", "political")));
            parts.add(J.str(hit[1], "name"));
        }
        if (city != null) {
            String cn = J.str(city, r.q("language") != null && r.q("language").startsWith("ar") ? "name_ar" : "name_en");
            comps.add(J.m("long_name", cn, "short_name", cn, "types", List.of("locality", "political")));
            if (!parts.contains(cn)) parts.add(cn);
        }
        comps.add(J.m("long_name", J.str(stores, "countryName"), "short_name", J.str(stores, "country"),
                "types", List.of("country", "political")));
        parts.add(J.str(stores, "countryName"));
        Map<String, Object> res = J.m("formatted_address", String.join(", ", parts), "address_components", comps,
                "geometry", J.m("location", J.m("lat", p[0], "lng", p[1]), "location_type", "APPROXIMATE"),
                "place_id", "stub-" + J.sha1(String.join("|", parts)).substring(0, 12), "types", List.of("street_address"));
        return J.m("results", List.of(res), "status", "OK");
    }

    private Object directions(Req r) {
        // Only origin and destination are read, and only as points J.latLng accepts; the other
        // parameters Google Directions takes, such as mode or waypoints, are ignored.
        double[] a = J.latLng(r.q("origin")), b = J.latLng(r.q("destination"));
        if (a == null || b == null) return J.m("routes", List.of(), "status", "NOT_FOUND");
        List<double[]> pts = new ArrayList<>();
        // Google Directions follows roads and splits a route into turns. Here the route is a
        // single straight step through 11 evenly spaced points, its duration the straight-line
        // distance at riderSpeedKmh (30 by default). For example, 10 km gives 1200 s, shown as "20
        // mins".
        for (int i = 0; i <= 10; i++) pts.add(new double[]{a[0] + (b[0] - a[0]) * i / 10, a[1] + (b[1] - a[1]) * i / 10});
        double km = J.distanceKm(a[0], a[1], b[0], b[1]);
        long secs = Math.round(km / cfgNum("riderSpeedKmh", 30) * 3600);
        Map<String, Object> dist = J.m("text", String.format(Locale.ROOT, "%.1f km", km), "value", Math.round(km * 1000));
        Map<String, Object> dur = J.m("text", Math.max(1, secs / 60) + " mins", "value", secs);
        Map<String, Object> sLoc = J.m("lat", a[0], "lng", a[1]), eLoc = J.m("lat", b[0], "lng", b[1]);
        String poly = J.polyline(pts);
        Map<String, Object> step = J.m("distance", dist, "duration", dur, "start_location", sLoc, "end_location", eLoc,
                "polyline", J.m("points", poly), "travel_mode", "DRIVING", "html_instructions", "Head to the destination");
        Map<String, Object> leg = J.m("distance", dist, "duration", dur, "start_location", sLoc, "end_location", eLoc,
                "start_address", r.q("origin"), "end_address", r.q("destination"), "steps", List.of(step));
        Map<String, Object> bounds = J.m("northeast", J.m("lat", Math.max(a[0], b[0]), "lng", Math.max(a[1], b[1])),
                "southwest", J.m("lat", Math.min(a[0], b[0]), "lng", Math.min(a[1], b[1])));
        return J.m("status", "OK", "geocoded_waypoints", List.of(), "routes", List.of(J.m("summary", "Direct",
                "overview_polyline", J.m("points", poly), "legs", List.of(leg), "bounds", bounds, "warnings", List.of())));
    }

    // ------------------------------------------------------------------ places (the Places SDK stand-in)

    /** The named places whose name holds every typed word, as autocomplete predictions. */
    private Object placeAutocomplete(Req r) {
        // Google Places autocomplete does not work this way: matching here is only against the
        // data's named places, with each typed word found as a plain substring of the name. Blank
        // input splits to one empty word, so it gives ZERO_RESULTS.
        String[] words = (r.q("input") == null ? "" : r.q("input")).toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<Object> predictions = new ArrayList<>();
        for (JsonObject pl : J.objs(J.arr(stores, "places"))) {
            String name = J.str(pl, "name");
            if (words[0].isEmpty() || !Arrays.stream(words).allMatch(name.toLowerCase(Locale.ROOT)::contains)) continue;
            String address = placeAddress(pl);
            predictions.add(J.m("place_id", placeId(pl), "description", address, "structured_formatting",
                    J.m("main_text", name, "secondary_text", address.startsWith(name + ", ") ? address.substring(name.length() + 2) : address)));
        }
        return J.m("predictions", predictions, "status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    /**
     * Only place_id, name, formatted_address and location come back, far fewer fields than Google
     * Place Details gives, and only for ids made by placeId.
     */
    private Object placeDetails(Req r) {
        for (JsonObject pl : J.objs(J.arr(stores, "places")))
            if (placeId(pl).equals(r.q("place_id")))
                return J.m("result", J.m("place_id", placeId(pl), "name", J.str(pl, "name"), "formatted_address", placeAddress(pl),
                        "geometry", J.m("location", J.m("lat", J.num(pl, "lat", 0), "lng", J.num(pl, "lng", 0)))), "status", "OK");
        return J.m("status", "NOT_FOUND");
    }

    private static String placeId(JsonObject pl) {
        return "place-" + J.sha1(J.str(pl, "name")).substring(0, 12);
    }

    /** The geocoder's address of the place's point. */
    private String placeAddress(JsonObject pl) {
        Req q = new Req();
        q.q.put("latlng", J.num(pl, "lat", 0) + "," + J.num(pl, "lng", 0));
        List<?> results = (List<?>) ((Map<?, ?>) geocode(q)).get("results");
        return results.isEmpty() ? J.str(pl, "name") : (String) ((Map<?, ?>) results.get(0)).get("formatted_address");
    }

    // ------------------------------------------------------------------ deep links

    static String normLink(String url) {
        if (url == null) return "";
        String u = url.trim();
        int q = u.indexOf('?');
        if (q >= 0) u = u.substring(0, q);
        u = u.replaceFirst("^[a-zA-Z]+://", "").replaceAll("/+$", "");
        return u.toLowerCase(Locale.ROOT);
    }

    JsonObject deeplink(String url) {
        String n = normLink(url);
        for (JsonObject d : J.objs(J.arr(content, "deeplinks"))) if (normLink(J.str(d, "url")).equals(n)) return d;
        throw new ApiError(404, "Unknown link", "NOT_FOUND");
    }

    // ------------------------------------------------------------------ routes

    private void routes() {
        // users and login
        on("POST", "user-service/login/send-otp", PUBLIC, r -> sendOtp(r, r.user != null && r.user.isGuest == 0 && !r.user.phnNo.isEmpty()
                && !r.user.phnNo.equals(J.digits(r.b("phnNo"))) && r.b("phnNo") != null ? r.user : null));
        on("POST", "user-service/login/verify-otp", PUBLIC, this::verifyOtp);
        on("POST", "user-service/login/social-validate", PUBLIC, r -> {
            String key = r.b("socialKey"), medium = J.str(r.body, "medium", "GOOGLE");
            if (key == null || key.isBlank()) throw new ApiError(400, "socialKey is required");
            User u = users.values().stream().filter(x -> key.equals(x.socialKey)).findFirst().orElse(null);
            if (u == null) {
                u = newUser(r.headers.getFirst("country"));
                u.socialKey = key;
                u.medium = medium;
                u.name = J.str(r.body, "name", "");
                u.email = J.str(r.body, "email", "");
                u.emailVerified = u.email.isEmpty() ? 0 : 1;
            }
            u.profileStep = u.name.isEmpty() || u.phnVerified == 0 ? 0 : 1;
            return withTokens(ok(userJson(u)), u);
        });
        on("POST", "user-service/guest/login", PUBLIC, r -> {
            User u = newUser(r.headers.getFirst("country"));
            u.isGuest = 1;
            u.medium = "GUEST";
            return withTokens(ok(userJson(u)), u);
        });
        on("POST", "user-service/user/refresh-token", PUBLIC, this::refresh);
        on("POST", "user-service/user/logout", REQUIRED, r -> {
            Tok t = tokens.remove(r.token);
            if (t != null) tokens.remove(t.pair());
            return okMsg(null, "Logged out");
        });
        on("POST", "user-service/user/switch-country", REQUIRED, r -> {
            String c = J.str(r.body, "country", J.str(r.body, "countryCode", null));
            if (c == null) throw new ApiError(400, "country is required");
            r.user.country = c;
            return ok(userJson(r.user));
        });
        on("GET", "user-service/user/order-count", REQUIRED, r -> J.m("ordersCount", orders.count(r.user.id)));
        on("GET", "user-service/firebase/token", REQUIRED, r -> {
            String t = "fb_" + J.hex(16);
            firebaseTokens.put(t, r.user.id);
            return t;
        });
        // profile
        on("GET", "user-service/profile", REQUIRED, r -> {
            List<Map<String, Object>> profiles = new ArrayList<>(List.of(userJson(r.user)));
            r.user.numbers.forEach((country, n) -> {
                Map<String, Object> p = userJson(r.user);
                p.putAll(J.m("country", country, "cCode", n[0], "phnNo", n[1], "fullPhnNo", "+" + J.digits(n[0]) + n[1], "phnVerified", 1));
                profiles.add(p);
            });
            return profiles;
        });
        on("PUT", "user-service/profile/create", REQUIRED, r -> saveProfile(r, true));
        on("PUT", "user-service/profile/edit", REQUIRED, r -> saveProfile(r, false));
        on("POST", "user-service/profile/add-number", REQUIRED, r -> sendOtp(r, r.user));
        on("POST", "user-service/profile/delete/pre-check", REQUIRED, r -> {
            deleteCheck(r.user);
            return okMsg(null, "Your account can be deleted");
        });
        on("DELETE", "user-service/profile", REQUIRED, r -> {
            deleteCheck(r.user);
            users.remove(r.user.id);
            tokens.values().removeIf(t -> t.userId().equals(r.user.id));
            loyalty.forget(r.user.id);
            return okMsg(null, "Account deleted");
        });
        on("PUT", "user-service/consents/marketing", REQUIRED, r -> {
            r.user.marketing = J.bool(r.body, "accepted");
            r.user.marketingAt = now();
            Map<String, Object> m = userJson(r.user);
            m.put("brand", r.headers.getFirst("brand"));
            m.put("fullPhnNo", r.user.fullPhone());
            m.put("updatedAt", now());
            return m;
        });
        // config and content
        on("GET", "user-service/config", PUBLIC, r -> J.obj(config, "countryConfig"));
        on("GET", "user-service/config/serverTime", PUBLIC, r -> J.m("serverTime", String.valueOf(now())));
        on("GET", "user-service/content", PUBLIC, r -> {
            String type = r.q("type") == null ? "TERMS_CONDITION" : r.q("type").toUpperCase(Locale.ROOT);
            JsonObject page = J.obj(J.obj(content, "pages"), type);
            if (page.size() == 0) throw new ApiError(404, "No page of type " + type);
            return J.m("type", type, "url", base + "content/page/" + type + "?lang=" + r.lang, "title", J.str(page, "title"));
        });
        on("GET", "content/page/{type}", PUBLIC, r -> page(r.g.get(0)));
        on("GET", "user-service/privacy-policy", PUBLIC, r -> page("PRIVACY_POLICY")); // the app's privacy page URL
        on("GET", "user-service/faq", PUBLIC, r -> J.arr(content, "faq"));
        on("GET", "user-service/nutrition-info", PUBLIC, r -> J.obj(content, "nutrition"));
        // addresses
        // the delivery addresses only (as editAddress knows them): the store registrations stay for the carts and orders that name them
        on("GET", "user-service/address", REQUIRED, r -> r.user.addresses.stream().filter(a -> "DELIVERY".equals(a.get("addressSubType"))).toList());
        on("POST", "user-service/address", REQUIRED, this::addAddress);
        on("PUT", "user-service/address", REQUIRED, this::editAddress);
        on("DELETE", "user-service/address", REQUIRED, r -> {
            Map<String, Object> a = address(r.user, r.q.getOrDefault("addressId", ""));
            if (a == null) throw new ApiError(404, "Address not found");
            r.user.addresses.remove(a);
            return okMsg(null, "Address deleted");
        });
        // saved cards
        on("GET", "user-service/cards", REQUIRED, r -> orders.cardsPayload(r.user, null));
        on("DELETE", "user-service/cards", REQUIRED, r -> {
            boolean gone = r.user.cards.removeIf(c -> c.get("token").equals(r.q("token")));
            if (!gone) throw new ApiError(404, "Card not found");
            return true;
        });
        on("PUT", "payment-service/payment/card", REQUIRED, r -> {
            Map<String, Object> c = r.user.cards.stream().filter(x -> x.get("token").equals(r.b("token"))).findFirst()
                    .orElseThrow(() -> new ApiError(404, "Card not found"));
            c.put("enableLightningPayInNextPay", J.integer(r.body, "enableLightningPay", 0));
            return r.user.cards;
        });
        // locations and stores
        on("GET", "location-service/location/validate", PUBLIC, this::validateLocation);
        on("GET", "location-service/store/nearest", PUBLIC, this::nearest);
        on("GET", "location-service/store/nearest-store", PUBLIC, this::nearest);
        on("GET", "location-service/store/detail", PUBLIC, this::storeDetail);
        on("GET", "location-service/store/prepTime", PUBLIC, r -> {
            JsonObject s = store(r.qi("storeId", -1));
            if (s == null) throw new ApiError(404, "Store not found");
            return J.m("prepTime", J.integer(s, "prepTime", 15));
        });
        on("GET", "location-service/location/blob/{brand}/{country}/{language}", PUBLIC, this::pickupLocations);
        on("GET", "(?:.*/)?geocode/json", PUBLIC, r -> json(200, geocode(r)));
        on("GET", "(?:.*/)?directions/json", PUBLIC, r -> json(200, directions(r)));
        on("GET", "(?:.*/)?place/autocomplete/json", PUBLIC, r -> json(200, placeAutocomplete(r)));
        on("GET", "(?:.*/)?place/details/json", PUBLIC, r -> json(200, placeDetails(r)));
        // deep links, chat, feedback, lucky draw
        on("GET", "deeplink-service/deeplink-url", PUBLIC, r -> J.str(deeplink(r.q("url")), "deeplink"));
        on("GET", "deeplink-service/mapper", PUBLIC, r -> {
            JsonObject d = deeplink(r.q("url"));
            return J.m("action", J.str(d, "action"), "type", J.str(d, "type"), "id", J.str(d, "id"), "delimiter", J.str(d, "delimiter"));
        });
        on("GET", "chat-service/kfcare/initiate", REQUIRED, r -> base + "chat?session=" + r.token);
        on("GET", "chat", PUBLIC, r -> text("text/html; charset=utf-8", "<html><body>" + J.str(content, "chatPage") + "</body></html>"));
        on("GET", "feedback-service/feedback/config", PUBLIC, r -> J.obj(config, "feedback"));
        on("POST", "feedback-service/feedback", OPTIONAL, this::appFeedback);
        on("POST", "order-service/luckydraw", REQUIRED, r -> {
            if (r.b("invoiceId") == null) throw new ApiError(400, "invoiceId is required");
            JsonObject f = r.body.deepCopy();
            f.addProperty("kind", "luckydraw");
            f.addProperty("userId", r.user.id);
            feedback.add(f);
            return J.m("entryId", J.hex(8), "invoiceId", r.b("invoiceId"));
        });
        // CDN: images, videos and Lottie files (blob JSON files are routed in Catalog)
        on("GET", "(?i)(?:.*/)?[^/]+\\.(?:png|jpg|jpeg|webp|gif|svg)", PUBLIC, r -> etagged(r, "image/png", PNG, null));
        on("GET", "(?i)(?:.*/)?[^/]+\\.mp4", PUBLIC, r -> etagged(r, "video/mp4", video, null));
        on("GET", "(?:.*/)?lottie/[^/]+\\.json", PUBLIC, r -> etagged(r, "application/json",
                gson.toJson(J.obj(content, "lottie")).getBytes(StandardCharsets.UTF_8), null));
        // rider tracking (legacy client)
        on("POST", "bs/{server}/api/v1/idp/(?:login|tracking_login)", PUBLIC, r -> {
            User u = newUser(null);
            u.isGuest = 1;
            String[] t = issueTokens(u, "rider");
            return json(200, J.m("access_token", t[0], "refresh_token", t[1], "token_type", "bearer"));
        });
        on("GET", "bs/{server}/api/v1/order/external/{orderId}", PUBLIC, r -> {
            Tok t = r.token == null ? null : tokens.get(r.token);
            if (t == null || t.refresh() || t.exp() < now()) return json(401, J.m("detail", "Not authenticated", "statusCode", 401));
            return json(200, orders.riderStatus(r.g.get(1)));
        });
    }

    /** A 1x1 transparent PNG served for every image URL. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
}
