// Plain stand-in of the app's backend (the v1, v3, account (LK), bug-report and absolute
// https://*.example API families on one origin): a small HTTP server on 127.0.0.1 with its state in
// memory, seeded from stubs/backend/seed.json. The SMS codes it "sends" go to its log.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Cipher;

public class BackendStandIn {

    public static final String DIR = "stubs/backend/";
    private static final int PAGE = 20;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final JsonArray users, devices;
    /** The events held (tests may add some). */
    public final JsonArray events;
    private final Map<String, Integer> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> signUps = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> notificationSettings = new HashMap<>();
    /** The uploaded avatars by their media path. */
    private final Map<String, byte[]> avatars = new ConcurrentHashMap<>();
    public final List<String> log = new CopyOnWriteArrayList<>();
    private final PublicKey publicKey;
    private HttpServer server;
    private String base;
    private volatile boolean stopped;

    public BackendStandIn() throws Exception {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DIR, "seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        users = seed.getAsJsonArray("users");
        devices = seed.getAsJsonArray("devices");
        events = seed.getAsJsonArray("events");
        long day = 24L * 3600 * 1000, today = dates.parse(dates.format(new Date()).substring(0, 10) + " 00:00:00").getTime();
        for (JsonElement e : events) {
            JsonObject o = e.getAsJsonObject();
            String t = dates.format(new Date(today - o.get("daysAgo").getAsInt() * day));
            o.addProperty("event_time", t.substring(0, 11) + o.get("time").getAsString());
        }
        String pem = new String(Files.readAllBytes(Paths.get(DIR, "public_key_rsa.pem")), StandardCharsets.US_ASCII);
        publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(
                Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""))));
    }

    /** Starts a stand-in on 127.0.0.1 (port 0: any free port). */
    public static BackendStandIn start(int port) throws Exception {
        BackendStandIn b = new BackendStandIn();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.createContext("/", b::handle);
        b.server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(t -> {
            Thread d = new Thread(t, "backend stand-in");
            d.setDaemon(true);
            return d;
        }));
        b.server.start();
        b.base = "http://127.0.0.1:" + b.server.getAddress().getPort() + "/";
        b.log("backend stand-in on " + b.base);
        return b;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public void stop() {
        stopped = true;
        server.stop(0);
    }

    public String url() {
        return base;
    }

    /** The last SMS code sent to the phone ("7" + 10 digits), as logged. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Sets the app version the stand-in reports as the latest (handle/version). */
    public void latestVersion(String version) {
        seed.getAsJsonObject("version").addProperty("version", version);
    }

    /** Lets every access token lapse (and, if asked, every refresh token too). */
    public void expireTokens(boolean refreshToo) {
        accessTokens.clear();
        if (refreshToo) refreshTokens.clear();
        log("tokens expired" + (refreshToo ? ", refresh tokens too" : ""));
    }

    private void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    // ---- HTTP

    private static class Fail extends RuntimeException {
        final int http, code;

        Fail(int http, int code, String text) {
            super(text);
            this.http = http;
            this.code = code;
        }
    }

    private static class Req {
        String method, path;
        Map<String, List<String>> query = new HashMap<>();
        Map<String, String> parts = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        JsonObject json = new JsonObject();
        Integer user;
        Matcher m;

        boolean is(String method, String regex) {
            m = Pattern.compile(regex).matcher(path);
            return this.method.equals(method) && m.matches();
        }

        int id(int group) {
            return Integer.parseInt(m.group(group));
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.get(0).isEmpty() ? null : v.get(0);
        }

        String get(String name) {
            if (parts.containsKey(name)) return parts.get(name);
            JsonElement e = json.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    private void handle(HttpExchange x) throws IOException {
        Req r = new Req();
        r.method = x.getRequestMethod();
        r.path = x.getRequestURI().getPath().replaceFirst("^/api/(v1/sensor/|v1/|v3/)?", "");
        String raw = x.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            r.query.computeIfAbsent(URLDecoder.decode(p[0], "UTF-8"), k -> new ArrayList<>())
                    .add(p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
        }
        byte[] body = readAll(x);
        String type = x.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) parseMultipart(r, body, type.replaceFirst(".*boundary=", ""));
        else if (body.length > 0 && type != null && type.contains("json")) r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        String auth = x.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.contains(" ")) r.user = accessTokens.get(auth.substring(auth.indexOf(' ') + 1));
        log(r.method + " " + x.getRequestURI() + (r.parts.isEmpty() ? (body.length > 0 && r.json.size() > 0 ? " " + r.json : "") : " " + r.parts.keySet()));
        int status = 200;
        Object answer;
        try {
            if (r.path.startsWith("/media/")) {
                media(x, r.path);
                return;
            }
            answer = route(r);
        } catch (Fail f) {
            status = f.http;
            answer = error(f.code, f.getMessage());
        } catch (Exception e) {
            status = 400;
            answer = error(400, String.valueOf(e));
        }
        byte[] out = (answer == null ? "" : answer instanceof JsonElement ? answer.toString() : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        log("  -> " + status + " " + (out.length > 300 ? new String(out, 0, 300, StandardCharsets.UTF_8) + "…" : new String(out, StandardCharsets.UTF_8)));
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(out);
        }
    }

    private static byte[] readAll(HttpExchange x) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        x.getRequestBody().transferTo(b);
        return b.toByteArray();
    }

    private static void parseMultipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) continue;
            String value = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            boolean file = part.substring(0, split).contains("filename=");
            r.parts.put(name.group(1), file ? "(" + value.length() + " bytes)" : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            if (file) r.files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
        }
    }

    private static JsonObject error(int code, String text) {
        JsonObject e = new JsonObject(), m = new JsonObject();
        m.addProperty("error_text", text);
        m.add("fields", new JsonArray());
        e.addProperty("error_code", code);
        e.add("message", m);
        return e;
    }

    /** Previews (a PNG of one colour per camera), live streams (never ending), records and avatars (as uploaded). */
    private void media(HttpExchange x, String path) throws IOException {
        byte[] out;
        // Each live stream sends fresh random bytes as video/mp4 every 100 ms until stop(), so no
        // player can decode it. A real stream server sends playable video.
        if (path.startsWith("/media/live/")) {
            x.getResponseHeaders().set("Content-Type", "video/mp4");
            x.sendResponseHeaders(200, 0);
            try (OutputStream o = x.getResponseBody()) {
                for (out = new byte[4096]; !stopped; Thread.sleep(100)) {
                    random.nextBytes(out);
                    o.write(out);
                    o.flush();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return;
        }
        if (avatars.containsKey(path)) {
            out = avatars.get(path);
            x.getResponseHeaders().set("Content-Type", "image/png");
        } else if (path.endsWith(".png")) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 36, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(new java.awt.Color(Math.abs(path.hashCode()) & 0xffffff));
            g.fillRect(0, 0, 64, 36);
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", b);
            out = b.toByteArray();
            x.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            out = new byte[64 * 1024];
            random.nextBytes(out);
            x.getResponseHeaders().set("Content-Type", "video/mp4");
        }
        x.sendResponseHeaders(200, out.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(out);
        }
    }

    // ---- The API

    private synchronized Object route(Req r) throws Exception {
        // Auth, token and the open endpoints
        if (r.is("POST", "auth/signin")) return authResponse(user(r.get("phone")) != null, r.get("phone"), user(r.get("phone")) != null);
        if (r.is("POST", "auth/sms")) {
            sendSms(need(user(r.get("phone")), 400, 18, "Unknown phone number"));
            return null;
        }
        if (r.is("POST", "auth/signup/ott")) {
            signUps.put(r.get("phone"), true);
            return authResponse(true, r.get("phone"), true);
        }
        if (r.is("POST", "auth/signup/lk")) {
            client(r);
            boolean ok = false;
            for (JsonElement a : seed.getAsJsonArray("providerAccounts"))
                ok |= a.getAsJsonObject().get("login").getAsString().equals(r.get("login"))
                        && a.getAsJsonObject().get("password").getAsString().equals(r.get("password"));
            if (ok) signUps.put(r.get("phone"), true);
            return authResponse(ok, r.get("phone"), ok);
        }
        if (r.is("POST", "auth/signup")) {
            checkCode(r.get("phone"), r.get("code"));
            newUser(r.get("phone"));
            return null;
        }
        if (r.is("POST", "oauth/token")) {
            client(r);
            String phone = r.get("phone");
            checkCode(phone, r.get("code"));
            JsonObject u = user(phone);
            if (u == null) u = newUser(phone);
            return token(u);
        }
        if (r.is("POST", "oauth/token/anonymous")) {
            client(r);
            for (JsonElement u : users) if (u.getAsJsonObject().has("demo")) return token(u.getAsJsonObject());
            throw new Fail(400, 400, "No demo account");
        }
        if (r.is("POST", "oauth/token/refresh")) {
            client(r);
            Integer uid = refreshTokens.remove(String.valueOf(r.get("refresh_token")));
            if (uid == null) throw new Fail(400, 401, "Refresh token is invalid or expired");
            JsonObject t = token(byId(users, uid));
            t.remove("user");
            return t;
        }
        if (r.is("GET", "handle/version")) return seed.get("version");
        if (r.is("POST", "demand/request")) {
            boolean ok = r.get("phone") != null && r.get("phone").matches("7\\d{10}");
            log("call-back request " + r.parts);
            JsonObject c = new JsonObject();
            c.addProperty("status", ok ? "OK" : "ERROR");
            c.addProperty("message", ok ? "We will call " + r.get("phone") : "Invalid phone number");
            return c;
        }
        if (r.is("POST", "report")) {
            log("bug report " + r.parts);
            return null;
        }
        // Everything else needs a valid access token
        if (r.user == null) throw new Fail(401, 401, "Unauthenticated");
        JsonObject me = byId(users, r.user);
        int uid = r.user;
        if (r.is("POST", "oauth/logout")) {
            accessTokens.values().removeIf(v -> v == uid);
            refreshTokens.values().removeIf(v -> v == uid);
            return null;
        }
        // Users
        if (r.is("GET", "users/(\\d+)")) return render(byId(users, self(r, 1)), true);
        if (r.is("POST", "users/(\\d+)/mobile")) return null;
        if (r.is("POST", "users/(\\d+)/location/home")) {
            me.addProperty("is_home", Boolean.parseBoolean(r.get("home")));
            me.addProperty("home_update", dates.format(new Date()));
            return null;
        }
        if (r.is("POST", "users/(\\d+)/devices/location")) {
            for (JsonObject d : myDevices(self(r, 1))) {
                d.addProperty("home_lat", Float.parseFloat(r.get("lat")));
                d.addProperty("home_long", Float.parseFloat(r.get("lng")));
            }
            return null;
        }
        if (r.is("POST", "user/location")) {
            boolean home = Boolean.parseBoolean(r.get("home")), changed = !me.has("is_home") || me.get("is_home").getAsBoolean() != home;
            me.addProperty("is_home", home);
            JsonObject l = new JsonObject();
            l.addProperty("home", home);
            l.addProperty("changed", changed);
            l.addProperty("latency", 0);
            return l;
        }
        if (r.is("POST", "user/name")) {
            me.addProperty("name", r.get("name"));
            return null;
        }
        if (r.is("POST", "user/image/file")) {
            String path = "media/avatar/" + uid + "-" + System.currentTimeMillis() + ".png";
            avatars.put("/" + path, need(r.files.get("image"), 400, 400, "No image"));
            me.addProperty("profile_image", path);
            return render(me, false);
        }
        if (r.is("POST", "user/image/url")) {
            me.addProperty("profile_image", r.get("url"));
            return null;
        }
        if (r.is("GET", "device/(\\d+)/users")) {
            JsonArray a = new JsonArray();
            for (JsonElement id : device(r, 1).getAsJsonArray("users")) a.add(render(byId(users, id.getAsInt()), id.getAsInt() == uid));
            return a;
        }
        if (r.is("POST", "device/user")) {
            JsonObject u = user(r.get("phone"));
            if (u == null) u = newUser(r.get("phone"));
            boolean added = false;
            for (JsonObject d : myDevices(uid))
                if (d.get("is_admin").getAsBoolean() && !d.getAsJsonArray("users").contains(u.get("id"))) {
                    d.getAsJsonArray("users").add(u.get("id"));
                    added = true;
                }
            if (!added) throw new Fail(400, 20, "The user is already attached");
            return render(u, false);
        }
        if (r.is("DELETE", "device/user/(\\d+)")) {
            for (JsonObject d : myDevices(uid)) d.getAsJsonArray("users").remove(new com.google.gson.JsonPrimitive(r.id(1)));
            return null;
        }
        // Devices
        if (r.is("GET", "device/get")) return renderDevices(myDevices(uid));
        if (r.is("GET", "device/diagnosis")) {
            JsonArray a = new JsonArray();
            for (JsonObject d : myDevices(uid)) {
                JsonObject s = new JsonObject();
                s.add("id", d.get("id"));
                s.add("name", d.get("name"));
                s.add("status", d.get("enabled"));
                // home: the phone's location (lat, lng) within about 1 km of the camera's home point
                s.addProperty("home", d.has("home_lat") && Math.hypot(Double.parseDouble(r.q("lat")) - d.get("home_lat").getAsDouble(),
                        Double.parseDouble(r.q("lng")) - d.get("home_long").getAsDouble()) < 0.01);
                s.add("model", d.get("model"));
                a.add(s);
            }
            return a;
        }
        if (r.is("POST", "device/add")) {
            JsonObject d = null;
            for (JsonElement e : devices) if (e.getAsJsonObject().get("serial").getAsString().equals(r.get("serial"))) d = e.getAsJsonObject();
            if (d != null && !d.getAsJsonArray("users").contains(new com.google.gson.JsonPrimitive(uid)))
                throw new Fail(400, 20, "The camera belongs to another user");
            if (d == null) {
                d = new JsonObject();
                int id = nextId(devices);
                d.addProperty("id", id);
                d.addProperty("userId", uid);
                d.addProperty("name", "Camera " + id);
                d.addProperty("model", r.get("serial").startsWith("MC") ? "minicube" : "luna");
                d.addProperty("serial", r.get("serial"));
                d.addProperty("enabled", true);
                d.addProperty("is_admin", true);
                d.addProperty("paid", false);
                d.addProperty("archive_setting_id", 0);
                d.addProperty("detection", false);
                d.addProperty("detection_type_id", 1);
                d.add("users", new JsonArray());
                d.getAsJsonArray("users").add(uid);
                d.addProperty("password", Long.toString(random.nextLong() & Long.MAX_VALUE, 36).substring(0, 8));
                d.addProperty("ftp_login", "ftp" + id);
                d.addProperty("ftp_password", Long.toString(random.nextLong() & Long.MAX_VALUE, 36).substring(0, 8));
                d.addProperty("port", "80");
                d.addProperty("rtsp_port", "554");
                devices.add(d);
            }
            return settings(d);
        }
        if (r.is("POST", "device/check_live")) {
            JsonObject l = new JsonObject();
            l.add("is_live", byId(devices, Integer.parseInt(r.get("id"))).get("enabled"));
            return l;
        }
        if (r.is("POST", "device/set_setting_status")) {
            for (JsonObject d : myDevices(uid)) if (d.get("id").getAsString().equals(r.get("id"))) d.addProperty("is_tooled", Boolean.parseBoolean(r.get("is_tooled")));
            return null;
        }
        if (r.is("GET", "device/(\\d+)")) return render(device(r, 1));
        if (r.is("POST", "device/(\\d+)/name")) {
            device(r, 1).addProperty("name", r.get("name"));
            return null;
        }
        if (r.is("DELETE", "device/(\\d+)/delete")) {
            devices.remove(device(r, 1));
            return null;
        }
        if (r.is("POST", "device/(\\d+)/switch")) {
            device(r, 1).addProperty("enabled", Boolean.parseBoolean(r.get("enabled")));
            return render(device(r, 1));
        }
        if (r.is("POST", "device/(\\d+)/security/(enable|disable)")) {
            device(r, 1).addProperty("detection", r.m.group(2).equals("enable"));
            return null;
        }
        if (r.is("GET", "device/(\\d+)/live")) {
            JsonObject l = new JsonObject();
            l.addProperty("url", base + "media/live/" + device(r, 1).get("serial").getAsString() + ".mp4?wmsAuthSign=" + Long.toHexString(random.nextLong()));
            return l;
        }
        if (r.is("GET", "device/(\\d+)/settings")) return settings(device(r, 1));
        if (r.is("GET", "device/(\\d+)/password")) {
            JsonObject p = new JsonObject();
            p.addProperty("password", encrypt(device(r, 1).get("password").getAsString()));
            return p;
        }
        if (r.is("POST", "users/(\\d+)/devices/(\\d+)/detection")) {
            self(r, 1);
            JsonObject d = device(r, 2);
            d.addProperty("detection", Boolean.parseBoolean(r.get("enable")));
            d.addProperty("detection_type_id", Integer.parseInt(r.get("type")));
            d.addProperty("detection_start", r.get("start"));
            d.addProperty("detection_end", r.get("end"));
            return null;
        }
        if (r.is("GET", "users/(\\d+)/devices/archive") || r.is("POST", "users/(\\d+)/devices/archive")) {
            self(r, 1);
            if (r.method.equals("POST") && r.json.has("devices"))
                for (JsonElement e : r.json.getAsJsonArray("devices")) {
                    JsonObject d = byId(devices, e.getAsJsonObject().get("id").getAsInt());
                    if (e.getAsJsonObject().has("archive_setting_id")) d.add("archive_setting_id", e.getAsJsonObject().get("archive_setting_id"));
                    d.addProperty("paid", d.get("archive_setting_id").getAsInt() > 0);
                }
            JsonObject p = new JsonObject(), info = new JsonObject();
            int pay = 0;
            boolean paid = true;
            for (JsonObject d : myDevices(uid)) {
                pay += byId(seed.getAsJsonArray("archiveSettings"), d.get("archive_setting_id").getAsInt()).get("price").getAsInt();
                paid &= d.get("paid").getAsBoolean();
            }
            info.addProperty("paid", paid);
            info.add("contract_id", me.get("contract_id"));
            info.addProperty("paymentValue", pay);
            p.add("info", info);
            p.add("settings", seed.get("archiveSettings"));
            p.add("devices", renderDevices(myDevices(uid)));
            return p;
        }
        // Notification settings
        if (r.is("GET", "users/(\\d+)/settings")) return notifications(self(r, 1));
        if (r.is("POST", "users/(\\d+)/settings/(notify/detection|notify/home|notify/reachable|important)")) {
            String key = r.m.group(2).equals("important") ? "only_important" : r.m.group(2).replace('/', '_');
            notifications(self(r, 1)).addProperty(key, Boolean.parseBoolean(r.get("enable")));
            return null;
        }
        // Events
        List<JsonObject> mine = myEvents(uid);
        if (r.is("GET", "event/types")) return seed.get("eventTypes");
        if (r.is("GET", "event/week")) {
            JsonArray days = new JsonArray();
            List<String> seen = new ArrayList<>();
            String weekAgo = dates.format(new Date(System.currentTimeMillis() - 7L * 24 * 3600 * 1000));
            for (int i = mine.size() - 1; i >= 0; i--) { // oldest day first
                JsonObject e = mine.get(i);
                String day = e.get("event_time").getAsString().substring(0, 10);
                if (e.get("event_time").getAsString().compareTo(weekAgo) >= 0 && !seen.contains(day)) {
                    seen.add(day);
                    JsonObject d = new JsonObject();
                    d.addProperty("date", day + " 00:00:00");
                    days.add(d);
                }
            }
            JsonObject w = new JsonObject();
            w.add("eventDays", days);
            return w;
        }
        if (r.is("GET", "event/list") || r.is("GET", "event/favourites/get")) {
            List<String> devs = r.query.get("deviceIds[]"), us = r.query.get("userIds[]");
            String last = r.q("lastEventDate"), exact = r.q("exactEventDate"), day = r.q("dayEventDate");
            boolean fav = r.path.startsWith("event/favourites");
            List<JsonObject> list = mine.stream().filter(e -> {
                String t = e.get("event_time").getAsString();
                return (!fav || e.has("favourites") && e.get("favourites").getAsBoolean())
                        && (devs == null || devs.contains(e.get("device").getAsString()))
                        && (us == null || us.contains(e.get("user").getAsString()))
                        && (last == null || t.compareTo(last) < 0)
                        && (exact == null || t.startsWith(exact.substring(0, 10)))
                        && (day == null || t.compareTo(day) <= 0 && t.compareTo(minusDay(day)) > 0);
            }).collect(Collectors.toList());
            return page(list, PAGE);
        }
        if (r.is("GET", "users/(\\d+)/events")) {
            self(r, 1);
            int lastId = r.q("lastId") == null ? 0 : Integer.parseInt(r.q("lastId"));
            int size = r.q("userId") == null ? PAGE : Integer.parseInt(r.q("userId"));
            String date = r.q("date");
            // Newest first (mine's order); the next page starts after the event lastId names.
            int from = lastId <= 0 ? 0 : mine.indexOf(event(mine, lastId)) + 1;
            List<JsonObject> list = mine.subList(from, mine.size()).stream()
                    .filter(e -> date == null || e.get("event_time").getAsString().startsWith(date.substring(0, 10)))
                    .collect(Collectors.toList());
            return page(list, size);
        }
        if (r.is("POST", "event/favourites/set")) {
            event(mine, Integer.parseInt(r.get("event_id"))).addProperty("favourites", Boolean.parseBoolean(r.get("status")));
            return null;
        }
        if (r.is("DELETE", "event/delete")) {
            for (JsonObject e : mine) events.remove(e);
            return null;
        }
        if (r.is("DELETE", "event/(\\d+)/delete")) {
            events.remove(event(mine, r.id(1)));
            return null;
        }
        if (r.is("GET", "event/(\\d+)/download")) {
            JsonObject e = render(event(mine, r.id(1))), l = new JsonObject();
            l.add("record_download", e.get("record_download"));
            l.add("record_size", e.get("record_size"));
            return l;
        }
        if (r.is("GET", "event/(\\d+)/record")) {
            JsonObject l = new JsonObject();
            l.add("url", render(event(mine, r.id(1))).get("record"));
            return l;
        }
        if (r.is("GET", "event/(\\d+)")) return render(event(mine, r.id(1)));
        throw new Fail(404, 404, "No such endpoint: " + r.method + " " + r.path);
    }

    // ---- State helpers

    private JsonObject authResponse(boolean exists, String phone, boolean send) {
        if (phone == null || !phone.matches("7\\d{10}")) throw new Fail(400, 400, "Invalid phone number");
        if (send) sendSms(phone);
        JsonObject a = new JsonObject();
        a.addProperty("exists", exists);
        a.add("secs_to_repeat", seed.get("smsLifetime"));
        return a;
    }

    private String sendSms(Object phoneOrUser) {
        String phone = phoneOrUser instanceof JsonObject ? ((JsonObject) phoneOrUser).get("phone").getAsString() : (String) phoneOrUser;
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        log("SMS to " + phone + ": code " + code);
        return code;
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw new Fail(400, 400, "Wrong SMS code");
        smsCodes.remove(phone);
        if (user(phone) == null && signUps.remove(phone) == null) throw new Fail(400, 400, "Unknown phone number");
    }

    private void client(Req r) {
        if (!seed.get("clientId").getAsString().equals(r.get("client_id")) || !seed.get("clientSecret").getAsString().equals(r.get("client_secret")))
            throw new Fail(400, 400, "Unknown client");
    }

    /**
     * The reply carries the seed's expires_in, but nothing here times a token out. An access token
     * stays valid until expireTokens, logout or stop. Under OAuth 2.0, expires_in is the access
     * token's lifetime in seconds.
     */
    private JsonObject token(JsonObject user) {
        String access = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        String refresh = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        accessTokens.put(access, user.get("id").getAsInt());
        refreshTokens.put(refresh, user.get("id").getAsInt());
        JsonObject t = new JsonObject();
        t.addProperty("token_type", "Bearer");
        t.add("expires_in", seed.get("tokenLifetime"));
        t.addProperty("access_token", access);
        t.addProperty("refresh_token", refresh);
        t.add("user", render(user, true));
        return t;
    }

    private JsonObject newUser(String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId(users));
        u.addProperty("phone", phone);
        u.addProperty("registration_date", dates.format(new Date()));
        users.add(u);
        log("new user " + u);
        return u;
    }

    private JsonObject user(String phone) {
        for (JsonElement u : users) if (u.getAsJsonObject().get("phone").getAsString().equals(phone)) return u.getAsJsonObject();
        return null;
    }

    private static JsonObject byId(JsonArray a, int id) {
        for (JsonElement e : a) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new Fail(404, 404, "Not found: " + id);
    }

    private static int nextId(JsonArray a) {
        int max = 0;
        for (JsonElement e : a) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    private static <T> T need(T t, int http, int code, String text) {
        if (t == null) throw new Fail(http, code, text);
        return t;
    }

    private int self(Req r, int group) {
        if (r.id(group) != r.user) throw new Fail(403, 403, "Not your account");
        return r.user;
    }

    private List<JsonObject> myDevices(int uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement d : devices)
            if (d.getAsJsonObject().getAsJsonArray("users").contains(new com.google.gson.JsonPrimitive(uid))) l.add(d.getAsJsonObject());
        return l;
    }

    private JsonObject device(Req r, int group) {
        for (JsonObject d : myDevices(r.user)) if (d.get("id").getAsInt() == r.id(group)) return d;
        throw new Fail(404, 404, "No such camera");
    }

    private List<JsonObject> myEvents(int uid) {
        List<Integer> ids = myDevices(uid).stream().map(d -> d.get("id").getAsInt()).collect(Collectors.toList());
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : events) if (ids.contains(e.getAsJsonObject().get("device").getAsInt())) l.add(e.getAsJsonObject());
        l.sort((a, b) -> b.get("event_time").getAsString().compareTo(a.get("event_time").getAsString()));
        return l;
    }

    private static JsonObject event(List<JsonObject> mine, int id) {
        for (JsonObject e : mine) if (e.get("id").getAsInt() == id) return e;
        throw new Fail(404, 404, "No such event");
    }

    private JsonObject notifications(int uid) {
        return notificationSettings.computeIfAbsent(uid, k -> {
            JsonObject n = seed.getAsJsonObject("notificationSettings").deepCopy();
            n.addProperty("user_id", k);
            return n;
        });
    }

    private String minusDay(String date) {
        return dates.format(new Date(millis(date) - 24L * 3600 * 1000));
    }

    private long millis(String date) {
        try {
            return dates.parse(date).getTime();
        } catch (ParseException e) {
            throw new Fail(400, 400, "Bad date: " + date);
        }
    }

    private JsonObject page(List<JsonObject> list, int size) {
        JsonObject p = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject e : list.subList(0, Math.min(size, list.size()))) a.add(render(e));
        p.add("events", a);
        p.addProperty("isLast", list.size() <= size);
        p.addProperty("lastId", a.size() == 0 ? 0 : a.get(a.size() - 1).getAsJsonObject().get("id").getAsInt());
        return p;
    }

    private String encrypt(String text) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    // ---- What the app is sent

    private JsonObject render(JsonObject o, boolean current) {
        JsonObject u = o.deepCopy();
        u.remove("demo");
        if (u.has("profile_image") && !u.get("profile_image").getAsString().startsWith("http")) {
            u.addProperty("profile_image", base + u.get("profile_image").getAsString());
            u.add("profile_image_preview", u.get("profile_image"));
        }
        u.addProperty("current", current);
        return u;
    }

    private JsonArray renderDevices(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject d : list) a.add(render(d));
        return a;
    }

    private JsonObject settings(JsonObject d) {
        JsonObject s = new JsonObject();
        s.addProperty("id", d.get("id").getAsString());
        s.add("ftp_login", d.get("ftp_login"));
        s.add("ftp_password", d.get("ftp_password"));
        s.add("port", d.get("port"));
        s.add("rtsp_port", d.get("rtsp_port"));
        s.addProperty("camera_password", encrypt0(d.get("password").getAsString()));
        s.addProperty("rtmp_url", "rtmp://127.0.0.1/live/" + d.get("serial").getAsString());
        s.addProperty("stream_url", base + "media/live/" + d.get("serial").getAsString() + ".mp4");
        return s;
    }

    private String encrypt0(String text) {
        try {
            return encrypt(text);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A camera, event or user as the app reads it. */
    private JsonObject render(JsonObject o) {
        if (o.has("event_time")) {
            JsonObject e = new JsonObject();
            e.add("id", o.get("id"));
            e.add("type", byId(seed.getAsJsonArray("eventTypes"), o.get("type").getAsInt()));
            e.addProperty("createTime", millis(o.get("event_time").getAsString()));
            e.add("device", render(byId(devices, o.get("device").getAsInt())));
            e.add("user", render(byId(users, o.get("user").getAsInt()), false));
            e.add("event_time", o.get("event_time"));
            String media = base + "media/event/" + o.get("id").getAsString();
            e.addProperty("preview", media + ".png");
            e.addProperty("preview_gif", media + "-gif.png");
            e.addProperty("preview_small", media + "-small.png");
            boolean record = o.has("record") && o.get("record").getAsBoolean();
            e.addProperty("record", record ? media + ".mp4" : null);
            e.addProperty("record_download", record ? media + ".mp4" : null);
            e.addProperty("record_size", record ? 64 * 1024 : 0);
            e.addProperty("favourites", o.has("favourites") && o.get("favourites").getAsBoolean());
            return e;
        }
        JsonObject d = o.deepCopy();
        for (String secret : new String[]{"password", "ftp_login", "ftp_password", "port", "rtsp_port", "is_tooled"}) d.remove(secret);
        JsonArray us = new JsonArray();
        for (JsonElement id : o.getAsJsonArray("users")) us.add(render(byId(users, id.getAsInt()), false));
        d.add("users", us);
        d.addProperty("stream_url", base + "media/live/" + o.get("serial").getAsString() + ".mp4");
        d.addProperty("stream_preview", base + "media/preview/" + o.get("serial").getAsString() + ".png");
        d.addProperty("last_online", dates.format(new Date()));
        return d;
    }
}
