/*
 * Stand-in for the app's backend (the product's own server, which cannot be had here).
 * 倒数日后端的替身：一个小而能用的 HTTP 服务，状态在内存里，数据来自旁边的 data.json。
 *
 * Answers every endpoint of http.api.ApiService (and the ext host's paths) with the envelope
 * {timestamps, msg, data, status}; status "1" is success, "0" a refused request, "-1" not signed in.
 * Sign-in codes are printed on the console. Orders never get paid by themselves: only a test's call
 * to markOrderPaid(orderId) pays one.
 */
package com.dormeza.android.countdown.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    public static final int DEFAULT_PORT = 8666;
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long CODE_TTL_MS = 5 * 60 * 1000L;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();

    // ---- state, all guarded by this ----
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();     // userId -> user
    private final Map<String, String> tokens = new HashMap<>();                       // token -> userId
    private final Map<String, String> wxUsers = new HashMap<>();                      // WeChat code -> userId
    private final Map<String, Code> codes = new HashMap<>();                          // phone -> pending code
    private final Map<String, Map<String, Object>> reminders = new LinkedHashMap<>(); // id -> reminder
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();    // id -> order
    private final Map<String, Map<String, String>> readNotices = new HashMap<>();     // userId -> notice id -> read time
    private final Map<Integer, List<Map<String, Object>>> almanacCache = new HashMap<>();
    private long seq = 1000;

    /** A sign-in code waiting to be used (one per phone number; a new send replaces it). */
    private record Code(String code, String rnd, long at, int[] wrong) { }

    /** A refusal: answered as the envelope with this status and msg (HTTP 200 unless http is set). */
    static final class Fail extends RuntimeException {
        final String status; final Object data; final int http;
        Fail(String status, String msg) { this(status, msg, null, 200); }
        Fail(String status, String msg, Object data, int http) { super(msg); this.status = status; this.data = data; this.http = http; }
    }

    /** A success whose data is absent, with a message (e.g. no newer version). */
    private record Empty(String msg) { }

    private interface Handler { Object handle(Req r); }

    private record Route(String method, Pattern pattern, Handler handler) { }

    /** One request: path parameters, query, parsed body and the signed-in user (if any). */
    private final class Req {
        final List<String> params; final Map<String, String> query; final JsonElement body; final String token; final String host;
        Req(List<String> params, Map<String, String> query, JsonElement body, String token, String host) {
            this.params = params; this.query = query; this.body = body; this.token = token; this.host = host;
        }
        String param(int i) { return params.get(i); }
        JsonObject obj() {
            if (body == null || body.isJsonNull()) return new JsonObject();
            if (!body.isJsonObject()) throw new Fail("0", "请求体应为对象", null, 400);
            return body.getAsJsonObject();
        }
        Map<String, Object> userOrNull() {
            String id = token == null ? null : tokens.get(token);
            return id == null ? null : users.get(id);
        }
        Map<String, Object> user() {
            Map<String, Object> u = userOrNull();
            if (u == null) throw new Fail("-1", "请先登录");
            return u;
        }
    }

    // =============================================================================== lifecycle

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/data.json")) {
            if (in == null) throw new IOException("data.json not on the classpath");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.createContext("/download/", this::download);
        http.start();
    }

    /**
     * Starts a server on 127.0.0.1:port (0 picks a free port; see {@link #port()}). Its threads are daemons, so a
     * test JVM can end even if stop() is not called (the HTTP dispatcher thread takes the daemon flag of its creator).
     */
    public static StubServer start(int port) {
        StubServer[] s = new StubServer[1];
        RuntimeException[] err = new RuntimeException[1];
        Thread t = new Thread(() -> {
            try { s[0] = new StubServer(port); } catch (IOException | RuntimeException e) {
                err[0] = new IllegalStateException("stub server could not start on port " + port, e);
            }
        }, "stub-server-start");
        t.setDaemon(true);
        t.start();
        try { t.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); throw new IllegalStateException(e); }
        if (err[0] != null) throw err[0];
        return s[0];
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer s;
        try {
            s = new StubServer(port); // created on main: the dispatcher thread is not a daemon and keeps the process up
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
        System.out.println("[stub-server] listening on http://127.0.0.1:" + s.port() + "/");
    }

    // =============================================================================== test-facing API

    /** Marks a pending order paid and extends its user's membership; false if there is no such unpaid order. */
    public synchronized boolean markOrderPaid(String orderId) {
        Map<String, Object> o = orders.get(orderId);
        if (o == null || (int) o.get("status") != 0) return false;
        o.put("status", 1);
        o.put("isPay", true);
        o.put("paymentTime", now());
        o.put("paymentId", "PAY" + (++seq));
        Map<String, Object> u = users.get((String) o.get("userId"));
        if (u != null) grantMembership(u, (int) o.get("memberType"));
        return true;
    }

    /** The last code sent to this phone and not used yet (what the user reads on the console), or null. */
    public synchronized String lastCode(String phone) {
        Code c = codes.get(phone);
        return c == null ? null : c.code();
    }

    /** Ids of the orders of the user with this phone, oldest first (empty if none). */
    public synchronized List<String> orderIds(String phone) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> o : orders.values()) {
            Map<String, Object> u = users.get((String) o.get("userId"));
            if (u != null && phone.equals(u.get("phone"))) ids.add((String) o.get("id"));
        }
        return ids;
    }

    // =============================================================================== HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        int httpStatus = 200;
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Route route = null; Matcher m = null; boolean pathKnown = false;
            for (Route r : routes) {
                Matcher mm = r.pattern().matcher(path);
                if (mm.matches()) {
                    pathKnown = true;
                    if (r.method().equalsIgnoreCase(ex.getRequestMethod())) { route = r; m = mm; break; }
                }
            }
            if (route == null) {
                throw pathKnown ? new Fail("0", "不支持的请求方法", null, 405) : new Fail("0", "接口不存在: /" + path, null, 404);
            }
            List<String> params = new ArrayList<>();
            for (int i = 1; i <= m.groupCount(); i++) params.add(URLDecoder.decode(m.group(i), StandardCharsets.UTF_8));
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonElement body;
            try {
                body = raw.isEmpty() ? null : JsonParser.parseString(raw);
            } catch (RuntimeException e) {
                throw new Fail("0", "请求体不是 JSON", null, 400);
            }
            String token = ex.getRequestHeaders().getFirst("token");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if ((token == null || token.isBlank()) && auth != null && auth.startsWith("Bearer ")) token = auth.substring(7).trim();
            Req req = new Req(params, query(ex.getRequestURI().getRawQuery()), body, token, ex.getRequestHeaders().getFirst("Host"));
            Object result;
            synchronized (this) { result = route.handler().handle(req); }
            env.put("timestamps", System.currentTimeMillis());
            if (result instanceof Empty e) {
                env.put("msg", e.msg()); env.put("data", null);
            } else {
                env.put("msg", "success"); env.put("data", result);
            }
            env.put("status", "1");
        } catch (Fail f) {
            httpStatus = f.http;
            env.put("timestamps", System.currentTimeMillis());
            env.put("msg", f.getMessage()); env.put("data", f.data); env.put("status", f.status);
        } catch (RuntimeException e) {
            e.printStackTrace();
            httpStatus = 500;
            env.put("timestamps", System.currentTimeMillis());
            env.put("msg", "服务器错误: " + e); env.put("data", null); env.put("status", "0");
        }
        System.out.println("[stub-server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + env.get("status") + " " + env.get("msg"));
        byte[] out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(httpStatus, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** The release files of the data file's version (src/main/resources/download/), as they are. */
    private void download(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/download/".length());
        byte[] file;
        try (InputStream in = StubServer.class.getResourceAsStream("/download/" + name)) {
            file = in == null ? null : in.readAllBytes();
        }
        System.out.println("[stub-server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + (file == null ? 404 : 200));
        if (file == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, file.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(file); }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            q.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private void route(String method, String path, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{[^/]+}", "([^/]+)")), h));
    }

    private void registerRoutes() {
        // accounts
        route("POST", "api/account/send-code", this::sendCode);
        route("POST", "api/account/sign-code", this::signCode);
        route("POST", "api/account/sign-wx", this::signWx);
        route("POST", "api/account/sign-token", this::signToken);
        route("GET", "api/account/refresh", r -> login(r.user(), r.token));
        route("GET", "api/account/logout", this::logout);
        route("GET", "api/account/cancel/account", this::cancelAccount);
        route("POST", "api/account/bind-phone", this::bindPhone);
        route("POST", "api/account/set-info", this::setInfo);
        // reminders
        route("POST", "home/page/reminder/search", this::searchReminders);
        route("POST", "home/page/reminder/savaBatch", this::saveReminders);
        route("POST", "home/page/reminder/update", this::updateReminder);
        route("GET", "home/page/reminder/delete/{id}", this::deleteReminder);
        // calendar data
        route("GET", "home/page/almanac/search/{year}", r -> almanacOf(intParam(r.param(0))));
        route("GET", "home/page/holiday/workday/{year}", this::holidayWorkday);
        route("POST", "home/page/festival/search", this::searchFestivals);
        route("GET", "home/page/hot/marketing/search", this::hotMarketing);
        route("POST", "home/page/history/today", this::historyToday);
        route("POST", "home/page/market/search", this::searchMarket);
        route("GET", "home/page/get/popUp", this::popup);
        route("GET", "home/page/user/notify", this::notices);
        route("POST", "home/page/read/notify", this::readNotices);
        route("GET", "app/version/check/{systemType}/{versionNumber}", this::checkVersion);
        route("GET", "app/ext/link/search/{belong}", this::extLinks);
        route("GET", "app/ext/world/festival/search", this::worldFestivals);
        // billing
        route("GET", "app/user/member/price", this::memberPrice);
        route("POST", "app/user/pay/wx", this::payWx);
        route("POST", "app/user/pay/zfb", this::payZfb);
        route("GET", "app/user/query/wx/{id}", this::queryWx);
        route("POST", "app/user/order/search", this::searchOrders);
        route("GET", "app/user/order/cancel/{id}", this::cancelOrder);
    }

    // =============================================================================== accounts

    private Object sendCode(Req r) {
        String phone = phoneOf(str(r.obj(), "call"));
        String code = String.format("%06d", random.nextInt(1_000_000));
        String rnd = hex(8);
        codes.put(phone, new Code(code, rnd, System.currentTimeMillis(), new int[1]));
        System.out.println("[stub-server] 验证码 " + phone + ": " + code + " (5分钟内有效)");
        return rnd;
    }

    /** Checks and uses up the code for this phone; a wrong code leaves it for another try (five at most). */
    private void useCode(String phone, String code, String rnd) {
        Code c = codes.get(phone);
        if (c == null) throw new Fail("0", "请先获取验证码");
        if (System.currentTimeMillis() - c.at() > CODE_TTL_MS) { codes.remove(phone); throw new Fail("0", "验证码已过期，请重新获取"); }
        if (rnd == null || !rnd.equals(c.rnd())) throw new Fail("0", "验证码已失效，请重新获取");
        if (code == null || !code.trim().equals(c.code())) {
            if (++c.wrong()[0] >= 5) { codes.remove(phone); throw new Fail("0", "验证码错误次数过多，请重新获取"); }
            throw new Fail("0", "验证码错误");
        }
        codes.remove(phone);
    }

    private Object signCode(Req r) {
        JsonObject b = r.obj();
        String phone = phoneOf(str(b, "call"));
        useCode(phone, str(b, "code"), str(b, "rnd"));
        Map<String, Object> u = users.values().stream().filter(x -> phone.equals(x.get("phone"))).findFirst().orElse(null);
        if (u == null) u = newUser("1", "用户" + phone.substring(phone.length() - 4), phone);
        if (str(b, "deviceId") != null) u.put("deviceId", str(b, "deviceId"));
        return login(u, newToken((String) u.get("id")));
    }

    /**
     * Any non-blank code is accepted without asking WeChat. In WeChat's sign-in flow a code can be
     * used only once and is exchanged for the account's openid. Here a repeated code returns the
     * same user, and every new code creates a new user, so one WeChat account that signs in twice
     * ends up with two accounts.
     */
    private Object signWx(Req r) {
        String code = str(r.obj(), "code");
        if (code == null || code.isBlank()) throw new Fail("0", "微信授权失败");
        String id = wxUsers.get(code);
        Map<String, Object> u = id == null ? null : users.get(id);
        if (u == null) {
            u = newUser("2", "微信用户" + hex(2), null);
            wxUsers.put(code, (String) u.get("id"));
        }
        return login(u, newToken((String) u.get("id")));
    }

    private Object signToken(Req r) {
        String t = str(r.obj(), "token");
        // No one-key login token is ever issued here (the JVerification stand-in never makes one).
        throw new Fail("0", t == null || t.isBlank() ? "一键登录令牌为空" : "一键登录令牌无效，请使用验证码登录");
    }

    private Object logout(Req r) {
        if (r.token != null) tokens.remove(r.token);
        return true;
    }

    private Object cancelAccount(Req r) {
        String id = (String) r.user().get("id");
        users.remove(id);
        tokens.values().removeIf(id::equals);
        wxUsers.values().removeIf(id::equals);
        reminders.values().removeIf(x -> id.equals(x.get("userId")));
        orders.values().removeIf(x -> id.equals(x.get("userId")));
        readNotices.remove(id);
        return true;
    }

    private Object bindPhone(Req r) {
        Map<String, Object> u = r.user();
        JsonObject b = r.obj();
        String phone = phoneOf(str(b, "call"));
        useCode(phone, str(b, "code"), str(b, "rnd"));
        boolean taken = users.values().stream().anyMatch(x -> x != u && phone.equals(x.get("phone")));
        if (taken) throw new Fail("0", "该手机号已绑定其他账号");
        u.put("phone", phone);
        if (str(b, "deviceId") != null) u.put("deviceId", str(b, "deviceId"));
        return userInfo(u);
    }

    private Object setInfo(Req r) {
        Map<String, Object> u = r.user();
        JsonObject b = r.obj();
        String nick = str(b, "nickName"), avatar = str(b, "avatar");
        if (nick != null) {
            if (nick.isBlank()) throw new Fail("0", "昵称不能为空");
            if (nick.length() > 20) throw new Fail("0", "昵称不能超过20个字");
            u.put("nickName", nick.trim());
        }
        if (avatar != null) u.put("avatar", avatar);
        return userInfo(u);
    }

    private Map<String, Object> newUser(String type, String nick, String phone) {
        String id = "U" + (++seq);
        Map<String, Object> u = map("id", id, "nickName", nick, "avatar", "", "type", type, "deviceId", null,
                "memberType", 0, "createTime", now(), "phone", phone, "memberEndTime", "", "memberStartTime", "", "realName", "");
        users.put(id, u);
        return u;
    }

    private String newToken(String userId) {
        String t = hex(16);
        tokens.put(t, userId);
        return t;
    }

    private Map<String, Object> login(Map<String, Object> u, String token) {
        return map("token", token, "userInfo", userInfo(u));
    }

    /** The user as UserInfo, with a lapsed month/year membership turned back to 0. */
    private Map<String, Object> userInfo(Map<String, Object> u) {
        int type = (int) u.get("memberType");
        String end = (String) u.get("memberEndTime");
        if ((type == 1 || type == 2) && !end.isEmpty() && end.compareTo(now()) < 0) u.put("memberType", 0);
        return new LinkedHashMap<>(u);
    }

    private void grantMembership(Map<String, Object> u, int memberType) {
        userInfo(u); // expire first
        int cur = (int) u.get("memberType");
        if (cur == 1000) return; // lifelong is not replaced by a month or a year
        LocalDateTime now = LocalDateTime.now(ZONE).withNano(0);
        if (cur == 0) u.put("memberStartTime", now.format(DATE_TIME));
        if (memberType == 1000) {
            u.put("memberEndTime", "2099-12-31 23:59:59");
        } else {
            String end = (String) u.get("memberEndTime");
            LocalDateTime base = cur != 0 && !end.isEmpty() ? LocalDateTime.parse(end, DATE_TIME) : now;
            u.put("memberEndTime", (memberType == 2 ? base.plusYears(1) : base.plusMonths(1)).format(DATE_TIME));
        }
        u.put("memberType", memberType);
    }

    private static String phoneOf(String call) {
        if (call == null || !call.trim().matches("1\\d{10}")) throw new Fail("0", "请输入正确的手机号");
        return call.trim();
    }

    // =============================================================================== reminders

    private static final String[] REMINDER_FIELDS = {"content", "remindTime", "remindTimeType", "remindType", "repeatType",
            "solarDate", "solarOrLunar", "tag", "type", "identifer"};

    private Map<String, Object> storeReminder(JsonObject in, String id, String userId, Map<String, Object> old) {
        Map<String, Object> x = old != null ? old : map("content", "", "createTime", now(), "id", id);
        for (String f : REMINDER_FIELDS) {
            if (!in.has(f) && old != null) continue;
            boolean numeric = f.endsWith("Type") || f.equals("solarOrLunar") || f.equals("type");
            if (numeric) x.put(f, intOr(in, f, 0));
            else x.put(f, strOr(in, f, ""));
        }
        x.put("userId", userId);
        x.put("timeStamp", millisOf((String) x.get("solarDate")));
        reminders.put(id, x);
        return x;
    }

    private Object saveReminders(Req r) {
        String uid = (String) r.user().get("id");
        JsonElement list = r.obj().get("reminderList");
        if (list == null || !list.isJsonArray()) throw new Fail("0", "reminderList 不能为空");
        List<Object> out = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            if (!e.isJsonObject()) throw new Fail("0", "日程格式错误");
            out.add(new LinkedHashMap<>(storeReminder(e.getAsJsonObject(), "R" + (++seq), uid, null)));
        }
        return out;
    }

    /** Updates the user's reminder by id; an id not known yet (or none) stores it as a new one. */
    private Object updateReminder(Req r) {
        String uid = (String) r.user().get("id");
        JsonObject b = r.obj();
        String id = str(b, "id");
        Map<String, Object> old = id == null || id.isEmpty() ? null : reminders.get(id);
        if (old != null && !uid.equals(old.get("userId"))) throw new Fail("0", "日程不存在");
        if (id == null || id.isEmpty()) id = "R" + (++seq);
        return new LinkedHashMap<>(storeReminder(b, id, uid, old));
    }

    private Object deleteReminder(Req r) {
        String uid = (String) r.user().get("id");
        String id = r.param(0);
        if (id.isEmpty() || id.equals("{id}")) id = r.query.getOrDefault("id", "");
        Map<String, Object> x = reminders.get(id);
        if (x == null || !uid.equals(x.get("userId"))) throw new Fail("0", "日程不存在");
        reminders.remove(id);
        return id;
    }

    private Object searchReminders(Req r) {
        String uid = (String) r.user().get("id");
        JsonObject b = r.obj();
        String asked = str(b, "userId");
        if (asked != null && !asked.isEmpty() && !asked.equals(uid)) throw new Fail("0", "无权查看该用户的日程");
        Integer year = intOr(b, "year", null), month = intOr(b, "month", null), day = intOr(b, "day", null);
        String tag = str(b, "tag");
        Pattern ymd = Pattern.compile("^(\\d{4})-(\\d{1,2})-(\\d{1,2}).*");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : reminders.values()) {
            if (!uid.equals(x.get("userId"))) continue;
            if (tag != null && !tag.isEmpty() && !tag.equals(x.get("tag"))) continue;
            Matcher m = ymd.matcher((String) x.get("solarDate"));
            boolean dated = m.matches();
            if (year != null && !(dated && Integer.parseInt(m.group(1)) == year)) continue;
            if (month != null && !(dated && Integer.parseInt(m.group(2)) == month)) continue;
            if (day != null && !(dated && Integer.parseInt(m.group(3)) == day)) continue;
            out.add(new LinkedHashMap<>(x));
        }
        out.sort(Comparator.comparing(x -> (String) x.get("solarDate")));
        return out;
    }

    // =============================================================================== calendar data

    /** Every day of the year with its almanac fields, computed by cn.6tail:lunar. */
    private List<Map<String, Object>> almanacOf(int year) {
        if (year < 1901 || year > 2099) throw new Fail("0", "年份超出范围(1901-2099)");
        return almanacCache.computeIfAbsent(year, y -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (LocalDate d = LocalDate.of(y, 1, 1); d.getYear() == y; d = d.plusDays(1)) out.add(almanacDay(d));
            return out;
        });
    }

    static Map<String, Object> almanacDay(LocalDate d) {
        Lunar l = Solar.fromYmd(d.getYear(), d.getMonthValue(), d.getDayOfMonth()).getLunar();
        List<String> shichen = new ArrayList<>();
        List<LunarTime> times = l.getTimes();
        for (int i = 0; i < 12; i++) { // 0 is 早子时 (00:00); 12 is 晚子时, the same branch again
            LunarTime t = times.get(i);
            shichen.add(t.getZhi() + ("吉".equals(t.getTianShenLuck()) ? "吉" : "凶") + " ");
        }
        String hou = l.getHou();
        return map(
                "id", d.toString().replace("-", ""),
                "solar", d.toString(),
                "lunar", l.getYearInChinese() + "年" + l.getMonthInChinese() + "月" + l.getDayInChinese(),
                "ganzhi", map("year", l.getYearInGanZhi() + "年", "month", l.getMonthInGanZhi() + "月", "day", l.getDayInGanZhi() + "日"),
                "yiji", map("yi", l.getDayYi(), "ji", l.getDayJi()),
                "jishenfangwei", map("xi", l.getDayPositionXiDesc(), "fu", l.getDayPositionFuDesc(), "cai", l.getDayPositionCaiDesc()),
                "chongsha", map("chong", "冲" + l.getDayChongShengXiao() + "(" + l.getDayChongGan() + l.getDayChong() + ")", "sha", "煞" + l.getDaySha()),
                "jianchu", l.getZhiXing() + "日",
                "jishen", l.getDayJiShen(),
                "xiongshen", l.getDayXiongSha(),
                "taishen", List.of(l.getDayPositionTai().trim().split("\\s+")),
                "taisui", l.getDayPositionTaiSuiDesc(),
                "wuxing", l.getDayNaYin(),
                "xingxiu", l.getXiu() + l.getZheng() + l.getAnimal() + "(" + l.getXiuLuck() + ")",
                "zhishen", l.getDayTianShen() + "(" + l.getDayTianShenType() + ")",
                "pengzu", List.of(l.getPengZuGan(), l.getPengZuZhi()),
                "shichenxiongji", shichen,
                "wuhou", map("hou", hou, "wuHou", l.getWuHou(), "image", ""),
                "jieqi", l.getJieQi(),
                "shengxiao", l.getYearShengXiao());
    }

    /** The data file's festivals, dated for one year (solar "MM-dd", lunar "MM-dd" or a solar term), with that year's days off. */
    private List<Map<String, Object>> festivalsOf(int year) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("festivals")) {
            JsonObject f = e.getAsJsonObject();
            LocalDate date = dateOf(f, year);
            if (date == null) continue;
            String baseId = str(f, "id");
            List<Map<String, Object>> exchange = new ArrayList<>();
            JsonObject arr = f.has("arrangements") ? f.getAsJsonObject("arrangements").getAsJsonObject(String.valueOf(year)) : null;
            if (arr != null) {
                JsonArray hol = arr.getAsJsonArray("holidays");
                for (LocalDate d = LocalDate.parse(hol.get(0).getAsString()); !d.isAfter(LocalDate.parse(hol.get(hol.size() - 1).getAsString())); d = d.plusDays(1))
                    exchange.add(map("holidayOrWork", 1, "theDate", d.toString(), "theTime", millisOf(d)));
                for (JsonElement w : arr.getAsJsonArray("workdays")) {
                    LocalDate d = LocalDate.parse(w.getAsString());
                    exchange.add(map("holidayOrWork", 2, "theDate", d.toString(), "theTime", millisOf(d)));
                }
                exchange.sort(Comparator.comparing(x -> (String) x.get("theDate")));
            }
            out.add(map("cover", "", "createTime", year - 1 + "-11-01 00:00:00", "deleted", false,
                    "description", strOr(f, "description", ""), "englishName", strOr(f, "englishName", ""),
                    "festivalDate", date.toString(), "festivalTime", millisOf(date),
                    "festivalWishList", gson.fromJson(f.get("wishes"), List.class),
                    "history", strOr(f, "history", ""), "holidayExchangeList", exchange,
                    "id", baseId + "-" + year, "images", List.of(), "name", str(f, "name"),
                    "title", strOr(f, "title", ""), "type", intOr(f, "type", 2)));
        }
        out.sort(Comparator.comparing(x -> (String) x.get("festivalDate")));
        return out;
    }

    private static LocalDate dateOf(JsonObject f, int year) {
        String solar = str(f, "solar"), lunar = str(f, "lunar");
        if (solar != null) {
            String[] p = solar.split("-");
            return LocalDate.of(year, Integer.parseInt(p[0]), Integer.parseInt(p[1]));
        }
        if (lunar != null) {
            String[] p = lunar.split("-");
            Solar s = Lunar.fromYmd(year, Integer.parseInt(p[0]), Integer.parseInt(p[1])).getSolar();
            return LocalDate.of(s.getYear(), s.getMonth(), s.getDay());
        }
        String term = str(f, "term");
        if (term != null) {
            Solar s = Lunar.fromYmd(year, 1, 1).getJieQiTable().get(term);
            return LocalDate.of(s.getYear(), s.getMonth(), s.getDay());
        }
        return null;
    }

    /**
     * By year (all of it, or a month, or a day); with a day, a festival matches on its date or on any of its days off.
     * Without a year: this year and the next. type filters when given.
     */
    private Object searchFestivals(Req r) {
        JsonObject b = r.obj();
        Integer type = intOr(b, "type", null), year = intOr(b, "year", null), month = intOr(b, "month", null), day = intOr(b, "day", null);
        int thisYear = LocalDate.now(ZONE).getYear();
        List<Map<String, Object>> all = new ArrayList<>();
        if (year != null) all.addAll(festivalsOf(year));
        else { all.addAll(festivalsOf(thisYear)); all.addAll(festivalsOf(thisYear + 1)); }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : all) {
            if (type != null && type != (int) f.get("type")) continue;
            LocalDate fd = LocalDate.parse((String) f.get("festivalDate"));
            if (month != null && day != null) {
                String asked = String.format("%04d-%02d-%02d", year != null ? year : fd.getYear(), month, day);
                @SuppressWarnings("unchecked") List<Map<String, Object>> ex = (List<Map<String, Object>>) f.get("holidayExchangeList");
                boolean hit = fd.toString().equals(asked) || ex.stream().anyMatch(x -> (int) x.get("holidayOrWork") == 1 && asked.equals(x.get("theDate")));
                if (!hit) continue;
            } else if (month != null && fd.getMonthValue() != month) continue;
            out.add(f);
        }
        return out;
    }

    private Object holidayWorkday(Req r) {
        int year = intParam(r.param(0));
        List<Map<String, Object>> hol = new ArrayList<>(), work = new ArrayList<>();
        for (Map<String, Object> f : festivalsOf(year)) {
            @SuppressWarnings("unchecked") List<Map<String, Object>> ex = (List<Map<String, Object>>) f.get("holidayExchangeList");
            for (Map<String, Object> x : ex) {
                int kind = (int) x.get("holidayOrWork");
                (kind == 1 ? hol : work).add(map("festivalId", f.get("id"), "holidayOrWork", kind,
                        "id", f.get("id") + "-" + x.get("theDate"), "theDate", x.get("theDate")));
            }
        }
        hol.sort(Comparator.comparing(x -> (String) x.get("theDate")));
        work.sort(Comparator.comparing(x -> (String) x.get("theDate")));
        return map("holidayList", hol, "workdayList", work);
    }

    /** Marketing days not over yet (end >= today), soonest first. */
    private Object hotMarketing(Req r) {
        String today = LocalDate.now(ZONE).toString();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("hotMarketing")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "marketingEnd").compareTo(today) < 0) continue;
            out.add(map("deleted", false, "id", str(m, "id"), "marketingEnd", str(m, "marketingEnd"),
                    "marketingStart", str(m, "marketingStart"), "name", str(m, "name")));
        }
        out.sort(Comparator.comparing(x -> (String) x.get("marketingStart")));
        return out;
    }

    /** Events on this month and day in past years (today's when the body leaves them out). */
    private Object historyToday(Req r) {
        JsonObject b = r.obj();
        LocalDate today = LocalDate.now(ZONE);
        int month = intOr(b, "month", today.getMonthValue()), day = intOr(b, "day", today.getDayOfMonth());
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("history")) {
            JsonObject h = e.getAsJsonObject();
            if (intOr(h, "month", 0) != month || intOr(h, "day", 0) != day) continue;
            int y = intOr(h, "year", 0);
            out.add(map("day", day, "id", intOr(h, "id", 0), "month", month,
                    "theDate", String.format("%04d-%02d-%02d", y, month, day), "title", str(h, "title"), "year", y));
        }
        out.sort(Comparator.comparing(x -> (int) x.get("year")));
        return out;
    }

    /** Gifts of a festival (its id with or without the "-year" suffix) or of a tag; all when neither is given. */
    private Object searchMarket(Req r) {
        JsonObject b = r.obj();
        String fid = str(b, "festivalId");
        String tag = str(b, "tag") != null ? str(b, "tag") : str(b, "product_name");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject();
            List<String> fids = strings(g.getAsJsonArray("festivalIds")), tags = strings(g.getAsJsonArray("tags"));
            if (fid != null && !fid.isEmpty() && fids.stream().noneMatch(x -> fid.equals(x) || fid.startsWith(x + "-"))) continue;
            if (tag != null && !tag.isEmpty() && !tags.contains(tag)) continue;
            out.add(map("createTime", "2026-11-01 00:00:00", "deleted", false, "festivalIds", fids, "id", str(g, "id"),
                    "image", strOr(g, "image", ""), "name", str(g, "name"), "tags", tags, "url", strOr(g, "url", "")));
        }
        return out;
    }

    /** The first live popup for this place; none gives a success without data. */
    private Object popup(Req r) {
        String place = r.query.get("showPlace");
        if (place == null || place.isEmpty()) throw new Fail("0", "showPlace 不能为空");
        int sp = intParam(place);
        for (JsonElement e : data.getAsJsonArray("popups")) {
            JsonObject p = e.getAsJsonObject();
            if (intOr(p, "showPlace", -1) != sp || intOr(p, "status", 0) != 1) continue;
            return map("content", strOr(p, "content", ""), "createTime", "2026-11-01 00:00:00", "deleted", false,
                    "id", str(p, "id"), "jumpPosition", intOr(p, "jumpPosition", 0), "name", str(p, "name"),
                    "poster", strOr(p, "poster", ""), "showPlace", sp, "status", 1, "type", intOr(p, "type", 0), "url", strOr(p, "url", ""));
        }
        return new Empty("暂无弹窗");
    }

    private Object notices(Req r) {
        String uid = (String) r.user().get("id");
        Map<String, String> read = readNotices.getOrDefault(uid, Map.of());
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            String id = str(m, "id");
            out.add(map("commentId", "", "content", str(m, "content"), "id", id, "isRead", read.containsKey(id),
                    "notifier", strOr(m, "notifier", ""), "readTime", read.getOrDefault(id, ""), "sendTime", str(m, "sendTime"),
                    "type", intOr(m, "type", 1), "userId", uid));
        }
        out.sort(Comparator.comparing(x -> (String) x.get("sendTime"), Comparator.reverseOrder()));
        return out;
    }

    /** Body: array of notice ids; marks those of the data file read for this user, answers how many were new. */
    private Object readNotices(Req r) {
        String uid = (String) r.user().get("id");
        if (r.body == null || !r.body.isJsonArray()) throw new Fail("0", "请求体应为消息id数组");
        Set<String> known = new HashSet<>();
        for (JsonElement e : data.getAsJsonArray("messages")) known.add(str(e.getAsJsonObject(), "id"));
        Map<String, String> read = readNotices.computeIfAbsent(uid, k -> new HashMap<>());
        int n = 0;
        for (JsonElement e : r.body.getAsJsonArray()) {
            String id = e.isJsonNull() ? null : e.getAsString();
            if (id != null && known.contains(id) && read.putIfAbsent(id, now()) == null) n++;
        }
        return n;
    }

    private Object checkVersion(Req r) {
        JsonObject v = data.getAsJsonObject("version");
        String system = r.param(0), asked = r.param(1);
        if (!system.equalsIgnoreCase(str(v, "systemType")) || compareVersions(str(v, "versions"), asked) <= 0) {
            return new Empty("已是最新版本");
        }
        String file = str(v, "fileUrl");
        if (!file.startsWith("http")) file = "http://" + (r.host != null ? r.host : "127.0.0.1:" + port()) + "/" + file;
        return map("versions", str(v, "versions"), "forcedUpdating", v.get("forcedUpdating").getAsBoolean(),
                "fileUrl", file, "content", strOr(v, "content", ""), "systemType", str(v, "systemType"));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseLead(x[i]) : 0, q = i < y.length ? parseLead(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parseLead(String s) {
        Matcher m = Pattern.compile("^(\\d+)").matcher(s);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /** Links of one "belong", live ones only, grouped by collectionName: {"趣味工具": [OutLinkBean...], ...}. */
    private Object extLinks(Req r) {
        int belong = intParam(r.param(0));
        List<JsonObject> links = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("links")) {
            JsonObject l = e.getAsJsonObject();
            if (intOr(l, "belong", -1) == belong && intOr(l, "status", 0) == 1) links.add(l);
        }
        links.sort(Comparator.comparing((JsonObject l) -> intOr(l, "theSort", 0)));
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (JsonObject l : links) {
            groups.computeIfAbsent(str(l, "collectionName"), k -> new ArrayList<>()).add(map(
                    "belong", belong, "collectionName", str(l, "collectionName"), "createTime", "2026-11-01 00:00:00",
                    "deleted", false, "icon", strOr(l, "icon", ""), "id", str(l, "id"), "name", str(l, "name"), "status", 1,
                    "subtitle", strOr(l, "subtitle", ""), "theSort", intOr(l, "theSort", 0), "url", strOr(l, "url", "")));
        }
        return groups;
    }

    /** World festivals of this year (or ?year=), grouped by the month they start in, months ascending. */
    private Object worldFestivals(Req r) {
        int year = r.query.containsKey("year") ? intParam(r.query.get("year")) : LocalDate.now(ZONE).getYear();
        Map<Integer, List<Object>> byMonth = new TreeMap<>();
        for (JsonElement e : data.getAsJsonArray("worldFestivals")) {
            JsonObject f = e.getAsJsonObject();
            LocalDate start = LocalDate.parse(year + "-" + str(f, "startDate")), end = LocalDate.parse(year + "-" + str(f, "endDate"));
            byMonth.computeIfAbsent(start.getMonthValue(), k -> new ArrayList<>()).add(map(
                    "cover", "", "createTime", "2026-11-01 00:00:00", "deleted", false, "description", strOr(f, "description", ""),
                    "endDate", end.toString(), "englishName", strOr(f, "englishName", ""), "festivalTime", start.toString(),
                    "history", strOr(f, "history", ""), "id", str(f, "id"), "images", List.of(), "name", str(f, "name"),
                    "operator", "stub", "startDate", start.toString(), "title", strOr(f, "title", ""), "type", 3,
                    "updateTime", "2026-11-01 00:00:00"));
        }
        List<Object> out = new ArrayList<>();
        byMonth.forEach((m, list) -> out.add(map("festivalList", list, "month", m)));
        return out;
    }

    // =============================================================================== billing

    private Object memberPrice(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            out.add(map("actualPrice", str(p, "actualPrice"), "content", strOr(p, "content", ""), "deleted", false,
                    "id", str(p, "id"), "lifelong", strOr(p, "lifelong", "0"), "memberType", intOr(p, "memberType", 0),
                    "monthly", strOr(p, "monthly", "0"), "price", str(p, "price"), "type", intOr(p, "type", 1),
                    "yearly", strOr(p, "yearly", "0"), "checked", false));
        }
        return out;
    }

    /** A new unpaid order, or the user's own pending order when orderId names one (paying again). */
    private Map<String, Object> order(Map<String, Object> u, Integer memberType, String phone, String price, String orderId, int paymentType) {
        String uid = (String) u.get("id");
        if (orderId != null && !orderId.isEmpty()) {
            Map<String, Object> o = orders.get(orderId);
            if (o == null || !uid.equals(o.get("userId"))) throw new Fail("0", "订单不存在");
            if ((int) o.get("status") != 0) throw new Fail("0", "订单不是待付款状态");
            o.put("paymentType", paymentType);
            return o;
        }
        JsonObject plan = null;
        for (JsonElement e : data.getAsJsonArray("plans"))
            if (memberType != null && intOr(e.getAsJsonObject(), "memberType", -1).intValue() == memberType.intValue()) plan = e.getAsJsonObject();
        if (plan == null) throw new Fail("0", "会员类型不存在");
        String cents = str(plan, "actualPrice");
        if (price == null || !price.trim().matches("\\d+(\\.0+)?") || Long.parseLong(price.trim().replaceAll("\\.0+$", "")) != Long.parseLong(cents))
            throw new Fail("0", "价格已变动，请刷新后重试");
        String id = "O" + LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
        Map<String, Object> o = map("createTime", now(), "deleted", false, "id", id, "isPay", false, "memberType", memberType,
                "paymentAmount", cents, "paymentId", "", "paymentTime", "", "paymentType", paymentType,
                "phone", phone != null && !phone.isEmpty() ? phone : u.get("phone"), "status", 0, "userId", uid);
        orders.put(id, o);
        return o;
    }

    /**
     * The app id, partner id and prepay id (built from the order id) are fixed strings. The sign
     * is the first 32 hex digits, upper-cased, of a SHA-256 over app id, nonce, prepay id and
     * timestamp. It is not a WeChat Pay signature, which is made with the merchant's key.
     */
    private Object payWx(Req r) {
        JsonObject b = r.obj();
        Map<String, Object> o = order(r.user(), intOr(b, "memberType", null), str(b, "phone"), str(b, "price"), str(b, "orderId"), 1);
        String id = (String) o.get("id");
        long ts = System.currentTimeMillis() / 1000;
        String nonce = hex(8), prepay = "wx_stub_prepay_" + id;
        return map("orderId", id, "weChatPayVO", map("appid", "wx_stub_app", "noncestr", nonce, "outTradeNo", id,
                "package1", "Sign=WXPay", "partnerid", "stub_partner", "prepayid", prepay,
                "sign", sha256("wx_stub_app" + nonce + prepay + ts).substring(0, 32).toUpperCase(), "timestamp", ts));
    }

    /** Query parameters memberType, phone, price (cents), orderId; answers an Alipay-style order string. */
    private Object payZfb(Req r) {
        // The order string has no sign_type. Its sign is a plain SHA-256 hex of the text before
        // it, whereas Alipay's app payment expects a Base64 RSA signature made with the app's
        // private key.
        String mt = r.query.get("memberType");
        Map<String, Object> o = order(r.user(), mt == null ? null : intParam(mt), r.query.get("phone"), r.query.get("price"), r.query.get("orderId"), 0);
        String amount = String.format("%.2f", Long.parseLong((String) o.get("paymentAmount")) / 100.0);
        String content = "{\"out_trade_no\":\"" + o.get("id") + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"会员\"}";
        String s = "app_id=stub_alipay_app&biz_content=" + java.net.URLEncoder.encode(content, StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&out_trade_no=" + o.get("id") + "&timestamp="
                + java.net.URLEncoder.encode(now(), StandardCharsets.UTF_8);
        return s + "&sign=" + sha256(s);
    }

    private Object queryWx(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> o = orders.get(r.param(0));
        if (o == null || !u.get("id").equals(o.get("userId"))) throw new Fail("0", "订单不存在");
        if (!(boolean) o.get("isPay")) throw new Fail("0", "订单未支付", map("memberType", 0, "orderId", o.get("id"), "isPay", false), 200);
        return map("memberType", o.get("memberType"), "orderId", o.get("id"), "isPay", true);
    }

    private Object searchOrders(Req r) {
        String uid = (String) r.user().get("id");
        JsonObject b = r.obj();
        int page = Math.max(1, intOr(b, "page", 1)), size = Math.max(1, Math.min(100, intOr(b, "pageSize", 20)));
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : orders.values()) if (uid.equals(o.get("userId"))) mine.add(o);
        java.util.Collections.reverse(mine); // newest first
        int total = mine.size(), from = Math.min(total, (page - 1) * size), to = Math.min(total, from + size);
        List<Object> records = new ArrayList<>();
        for (Map<String, Object> o : mine.subList(from, to)) records.add(new LinkedHashMap<>(o));
        return map("current", page, "hitCount", false, "optimizeCountSql", true, "orders", List.of(),
                "pages", (total + size - 1) / size, "records", records, "searchCount", true, "size", size, "total", total);
    }

    private Object cancelOrder(Req r) {
        String uid = (String) r.user().get("id");
        Map<String, Object> o = orders.get(r.param(0));
        if (o == null || !uid.equals(o.get("userId"))) throw new Fail("0", "订单不存在");
        if ((int) o.get("status") != 0) throw new Fail("0", "只能取消待付款的订单");
        o.put("status", 4);
        return o.get("id");
    }

    // =============================================================================== helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String strOr(JsonObject o, String k, String def) {
        String s = str(o, k);
        return s == null ? def : s;
    }

    static Integer intOr(JsonObject o, String k, Integer def) {
        String s = str(o, k);
        if (s == null || s.isBlank()) return def;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail("0", k + " 应为数字");
        }
    }

    static int intParam(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail("0", "参数应为数字: " + s);
        }
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    static String now() { return LocalDateTime.now(ZONE).format(DATE_TIME); }

    static long millisOf(LocalDate d) { return d.atStartOfDay(ZONE).toInstant().toEpochMilli(); }

    /** "yyyy-MM-dd[ HH:mm[:ss]]" in Beijing time to epoch millis; 0 when it is not such a date. */
    static long millisOf(String s) {
        Matcher m = Pattern.compile("^(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[ T](\\d{1,2}):(\\d{2})(?::(\\d{2}))?)?").matcher(s == null ? "" : s.trim());
        if (!m.find()) return 0;
        try {
            LocalDateTime t = LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                    m.group(4) == null ? 0 : Integer.parseInt(m.group(4)), m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                    m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
            return t.atZone(ZONE).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
