/*
 * Serves the app's HTTP calls from an in-memory JSON store loaded in the constructor, where each
 * stored Password and PayPassword is first replaced by signature(phone, value). Every request goes
 * through handle. The query string and the body (urlencoded or multipart) fill one Req with
 * case-insensitive names, and the route for the path runs under the backend's lock. Its result, or
 * the code and message of a Fail, becomes the envelope. An unknown path answers 404 and any other
 * exception answers 500, both with no body. The route classes fill routes and contexts from the
 * constructor, and start binds contexts only once, so all of them must be registered before it
 * runs. Login and Register store a token that account() later resolves from the Token header.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (not available): JDK HttpServer + Gson, an in-memory store seeded
 * from backend-data.json. One route per path; each answers the envelope
 * {errorcode, errormsg, datetime, ticket, total, data}, errorcode 0 = success. The SMS gateway is
 * not rebuilt: codes are kept here (smsCode). The login token travels in the "Token" header.
 */
public class Backend {

    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A refused request: errorcode code with message msg. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One uploaded file of a multipart request. */
    static class Part {
        String name, filename;
        byte[] data;
    }

    /** A request: params (names case-insensitive), uploaded files, token; and the reply's extras. */
    class Req {
        final Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final List<Part> files = new ArrayList<>();
        String token, msg = "", ticket = "";
        int total;

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String msg) {
            if (get(k).length() == 0) {
                throw new Fail(1, msg);
            }
            return get(k);
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(get(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The account of the token, or a refusal. */
        JsonObject account() {
            JsonObject a = token == null ? null : find("accounts", "Id", tokens.get(token));
            if (a == null) {
                throw new Fail(2, "请先登录");
            }
            return a;
        }
    }

    public final JsonObject db;
    final Map<String, Route> routes = new HashMap<>();
    /** Paths answered outside the envelope (raw bytes, an outside service's own JSON). */
    final Map<String, HttpHandler> contexts = new HashMap<>();
    /** Uploaded files (and the update package) by name, served under /files/NAME. */
    final Map<String, byte[]> files = Collections.synchronizedMap(new HashMap<>());
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Random random = new Random();
    HttpServer server;

    public Backend() {
        db = JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : db.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            for (String k : new String[]{"Password", "PayPassword"}) {
                if (a.has(k)) {
                    a.addProperty(k, signature(str(a, "MobilePhone"), str(a, k)));
                }
            }
        }
        routes.put("/MsgCodeTemplate/Send", this::sendCode);
        routes.put("/Account/Register", this::register);
        routes.put("/Account/Login", this::login);
        routes.put("/Account/ModifyPassword", this::modifyPassword);
        routes.put("/Account/Get", r -> {
            JsonObject o = new JsonObject();
            o.add("model", r.account());
            o.add("contactsTel", db.get("contactsTel"));
            return o;
        });
        routes.put("/Treaty/Get", r -> db.get("treaty"));
        StartRoutes.register(this);
        HomeRoutes.register(this);
        OrderRoutes.register(this);
        MineRoutes.register(this);
        PayRoutes.register(this);
    }

    Object sendCode(Req r) {
        String phone = r.get("mobilephone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(1, "手机号码格式不正确");
        }
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        r.msg = "验证码已发送";
        return "";
    }

    Object register(Req r) {
        String phone = r.need("mobilephone", "请输入手机号");
        if (find("accounts", "MobilePhone", phone) != null) {
            throw new Fail(1, "该手机号已注册");
        }
        checkCode(r, phone);
        JsonObject a = new JsonObject();
        a.addProperty("Id", nextId("accounts"));
        a.addProperty("MobilePhone", phone);
        a.addProperty("Password", r.need("password", "请输入密码"));
        a.addProperty("NickName", "用户" + phone.substring(phone.length() - 4));
        a.addProperty("CreateTime", now());
        a.addProperty("Balance", 0);
        a.addProperty("IsAuthenticat", false);
        StartRoutes.realName(a, r);
        db.getAsJsonArray("accounts").add(a);
        r.msg = "注册成功";
        return session(r, a);
    }

    Object login(Req r) {
        JsonObject a = find("accounts", "MobilePhone", r.need("mobilephone", "请输入手机号"));
        if (a == null || !str(a, "Password").equals(r.get("password"))) {
            throw new Fail(1, "账号或密码错误");
        }
        if (a.has("IsCancel") && a.get("IsCancel").getAsBoolean()) {
            throw new Fail(1, "该账号已注销");
        }
        r.msg = "登录成功";
        return session(r, a);
    }

    Object modifyPassword(Req r) {
        String phone = r.need("mobilephone", "请输入手机号");
        JsonObject a = find("accounts", "MobilePhone", phone);
        if (a == null) {
            throw new Fail(1, "该手机号未注册");
        }
        String password = r.need("password", "请输入密码");
        checkCode(r, phone);
        a.addProperty("Password", password);
        r.msg = "密码修改成功";
        return "";
    }

    /** A new token for the account: data {"Token": t}, also the envelope's ticket. */
    JsonObject session(Req r, JsonObject a) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, str(a, "Id"));
        r.ticket = t;
        JsonObject o = new JsonObject();
        o.addProperty("Token", t);
        return o;
    }

    void checkCode(Req r, String phone) {
        String code = r.need("code", "请输入验证码");
        if (!code.equals(codes.get(phone))) {
            throw new Fail(1, "验证码错误");
        }
        codes.remove(phone);
    }

    /** Keeps an uploaded file under a new name (its extension kept); returns its path under /files/. */
    String keep(Part f) {
        String name = UUID.randomUUID().toString().replace("-", "") + (f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.')) : "");
        files.put(name, f.data);
        return "/files/" + name;
    }

    // ---- store helpers

    JsonObject find(String list, String key, String value) {
        for (JsonElement e : db.getAsJsonArray(list)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    String nextId(String list) {
        int max = 0;
        for (JsonElement e : db.getAsJsonArray(list)) {
            max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "Id")));
        }
        return "" + (max + 1);
    }

    /** One page of rows by pageNo (from 1) and pageSize (20); the reply's total is the row count. */
    JsonArray page(Req r, JsonArray rows) {
        int size = r.num("pageSize", 20), from = (Math.max(1, r.num("pageNo", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < rows.size() && i < from + size; i++) {
            out.add(rows.get(i));
        }
        r.total = rows.size();
        return out;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The app's MyUrl.getSignature: MD5 hex of password + phone. */
    static String signature(String phone, String password) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest((password + phone).getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP

    void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject env = new JsonObject();
        try {
            Req r = new Req();
            r.token = ex.getRequestHeaders().getFirst("Token");
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = read(ex.getRequestBody());
            params(ex.getRequestURI().getRawQuery(), r);
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9), r);
            } else {
                params(new String(body, StandardCharsets.UTF_8), r);
            }
            Route route = routes.get(ex.getRequestURI().getPath());
            if (route == null) {
                System.err.println("Backend: no route " + ex.getRequestURI().getPath());
                status = 404;
            } else {
                Object data;
                try {
                    synchronized (this) {
                        data = route.handle(r);
                    }
                    env.addProperty("errorcode", 0);
                    env.addProperty("errormsg", r.msg);
                } catch (Fail f) {
                    data = "";
                    env.addProperty("errorcode", f.code);
                    env.addProperty("errormsg", f.getMessage());
                }
                env.addProperty("datetime", now());
                env.addProperty("ticket", r.ticket);
                env.addProperty("total", r.total);
                env.add("data", gson.toJsonTree(data));
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
        }
        byte[] out = status == 200 ? gson.toJson(env).getBytes(StandardCharsets.UTF_8) : new byte[0];
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A reply outside the envelope: data of type, or 404 when data is null. */
    static void raw(HttpExchange ex, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (data != null) {
                os.write(data);
            }
        }
    }

    static void params(String s, Req r) throws IOException {
        if (s == null || s.length() == 0) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                r.p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
    }

    static void multipart(byte[] body, String boundary, Req r) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split(Pattern.quote("--" + boundary.replace("\"", "")))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) {
                continue;
            }
            String head = part.substring(0, h);
            byte[] content = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length())
                    .getBytes(StandardCharsets.ISO_8859_1);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file == null) {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                Part f = new Part();
                f.name = name;
                f.filename = file;
                f.data = content;
                r.files.add(f);
            }
        }
    }

    static String attr(String head, String key) {
        Matcher m = Pattern.compile("; " + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- public API (tests, README start)

    /** Starts on a free loopback port and points the app at it (System property carstate.api). */
    public static Backend start() throws IOException {
        return start(0);
    }

    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.createContext("/", b::handle);
        // HttpServer picks the longest matching context path, so these handlers take their paths
        // away from the envelope handler bound at "/".
        b.contexts.forEach(b.server::createContext);
        b.server.start();
        System.setProperty("carstate.api", b.url());
        return b;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The last SMS code sent to phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    /** A new session token for the account of phone, as Account/Login would give. */
    public synchronized String token(String phone) {
        return session(new Req(), find("accounts", "MobilePhone", phone)).get("Token").getAsString();
    }

    /** The stored account of phone (live: changes are seen by the routes; lock on this backend). */
    public synchronized JsonObject account(String phone) {
        return find("accounts", "MobilePhone", phone);
    }
}
