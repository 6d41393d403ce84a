// Stand-in for the app's HTTP server, which can't be had here: the server-info host
// (R.string.config_domain + R.string.config_url), the API and file host behind Network.BaseUrl of
// com.vn.syderia.service.Network and com.syderia.smartfi.service.Network, and the app data document.
// Runs on this machine's loopback only, on com.sun.net.httpserver. Lists come from the JSON files in
// stubs/server/data/; what clients post (accounts, forum posts, comments, chat, files, logs) is kept in
// memory. Licence, activation and purchase requests always refuse.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AppServer {
    /** The port R.string.config_domain names (http://127.0.0.1:18080/). */
    public static final int CONFIG_PORT = 18080;
    /** R.string.config_url. */
    public static final String CONFIG_PATH = "get_config";
    static final String H = "X-Allmoto-";
    /** Where uploaded avatars are served (the folder AccountActivity builds its avatar URL from). */
    static final String AVATARS = "/assets/uploads/files/mobile/user_avatar/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final String baseUrl;
    private final Path dataDir;
    private final Map<String, Function<Req, Object>> routes = new LinkedHashMap<>();
    private final Map<String, JsonElement> data = new HashMap<>();

    /** Server-info answer; tests may change it (maintenance, offline, domain_offline...). */
    public final JsonObject serverInfo;
    /** Accounts, keyed by user_id. */
    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    final List<JsonObject> posts = new ArrayList<>(), comments = new ArrayList<>(), messages = new ArrayList<>();
    final List<JsonObject> garages = new ArrayList<>(), supportRequests = new ArrayList<>(), logs = new ArrayList<>();
    final List<JsonObject> purchaseChecks = new ArrayList<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, Set<String>> likes = new HashMap<>(), readNotifications = new HashMap<>();
    final Map<String, Integer> imageViews = new HashMap<>();
    final Map<String, String> languages = new HashMap<>(), fcmTokens = new HashMap<>();
    private int nextId = 1000;
    /** Key of the app's AesNew (what its SecretKeyLib gives); without it encrypted answers fail. */
    private volatile String aesKey = System.getProperty("stubs.server.aesKey");

    private AppServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        for (String name : new String[]{"config", "app_data", "user_config", "users", "lists", "records"}) {
            data.put(name, JsonParser.parseString(Files.readString(dataDir.resolve(name + ".json"), StandardCharsets.UTF_8)));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        serverInfo = data.get("config").getAsJsonObject().deepCopy();
        serverInfo.addProperty("domain", baseUrl);
        JsonArray domains = new JsonArray();
        domains.add(baseUrl);
        serverInfo.add("domains", domains);
        for (JsonElement e : data.get("users").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.add("devices", new JsonArray());
            accounts.put(s(a, "user_id"), a);
        }
        for (JsonElement e : rec("forum_posts")) posts.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : rec("forum_comments")) comments.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : rec("chat_messages")) messages.add(e.getAsJsonObject().deepCopy());
        routes();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. Data from stubs/server/data. */
    public static AppServer start(int port) {
        String dir = System.getProperty("stubs.server.data", "stubs/server/data");
        Path p = Paths.get(dir);
        if (!Files.isDirectory(p)) p = Paths.get(System.getProperty("user.dir"), dir);
        try {
            return new AppServer(port, p);
        } catch (IOException e) {
            throw new IllegalStateException("server stand-in cannot start on port " + port + ": " + e, e);
        }
    }

    public String baseUrl() { return baseUrl; }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public void setAesKey(String key) { aesKey = key; }

    /** The account with this e-mail (live: tests may change it, e.g. "logout"), or null. */
    public JsonObject account(String email) {
        for (JsonObject a : accounts.values()) if (s(a, "email").equalsIgnoreCase(email)) return a;
        return null;
    }

    /** The app configuration that user/auth_v2 answers with (live: tests may change it, e.g. "v_c_a"). */
    public JsonObject userConfig() { return data.get("user_config").getAsJsonObject(); }

    /** The support requests received (user/send_request_support...), oldest first. */
    public List<JsonObject> supportRequests() { return supportRequests; }

    /** The purchases the app asked Ajax_check_purchase about (all refused), oldest first. */
    public List<JsonObject> purchaseChecks() { return purchaseChecks; }

    public static void main(String[] args) throws Exception {
        AppServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : CONFIG_PORT);
        System.out.println("server stand-in at " + s.baseUrl() + "/ (server info: " + CONFIG_PATH + ")");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ request plumbing

    static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String msg) { super(msg); this.status = status; }
    }

    static final class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    final class Req {
        String method, path, arg = "";
        final Map<String, String> q = new HashMap<>();
        final JsonObject f = new JsonObject();
        HttpExchange ex;
        String fileName; byte[] file;

        String h(String name) { String v = ex.getRequestHeaders().getFirst(H + name); return v == null ? "" : v.trim(); }
        String uid() { return h("User-Token"); }
        String p(String k) {
            String v = q.get(k);
            if (v != null && !v.isEmpty()) return v;
            JsonElement e = f.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }
        String need(String k) {
            String v = p(k);
            if (v.isEmpty()) throw new Fail(422, "Missing field: " + k);
            return v;
        }
        /** The signed-in account, or 403 as the app expects for an unknown user. */
        JsonObject user() {
            JsonObject a = byUid(uid());
            if (a == null) throw new Fail(403, "Unknown user");
            return a;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req r = parse(ex);
            Function<Req, Object> h = route(r);
            out = h == null ? staticFile(r) : h.apply(r);
        } catch (Fail f) {
            out = new Raw(f.status, "application/json", err(f.getMessage()).toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            out = new Raw(500, "application/json", err("Server error: " + e).toString().getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw(200, "application/json; charset=utf-8", GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(raw.body); }
    }

    static JsonObject err(String msg) { return o("success", "false", "msg", msg, "message", msg); }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath().replaceAll("^/+", "").replaceAll("/+$", "");
        r.path = dec(r.path);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) r.q.putAll(form(query));
        byte[] body;
        try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (type.startsWith("application/json") && body.length > 0) {
            JsonElement e = json(new String(body, StandardCharsets.UTF_8));
            if (e == null || !e.isJsonObject()) throw new Fail(422, "Invalid JSON body");
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) r.f.add(en.getKey(), en.getValue());
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8)).forEach(r.f::addProperty);
        } else if (type.startsWith("multipart/form-data")) {
            multipart(r, body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }
        // postBase64 / requestSecure / getBase64 / the "_post" reroute: one field "body" = base64(JSON)
        String b64 = r.f.has("body") ? r.f.get("body").getAsString() : r.q.remove("body");
        if (b64 != null) {
            r.f.remove("body");
            JsonElement e;
            try {
                e = json(new String(Base64.getMimeDecoder().decode(b64.replace(' ', '+')), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException bad) {
                e = null;
            }
            if (e == null || !e.isJsonObject()) throw new Fail(422, "Invalid body");
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) r.f.add(en.getKey(), en.getValue());
        }
        return r;
    }

    private void multipart(Req r, byte[] body, String boundary) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            String content = part.substring(sep + 4).replaceAll("\r\n$", "");
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                r.fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                r.file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                r.f.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private Function<Req, Object> route(Req r) {
        String p = r.path;
        if (p.endsWith("_post") && routes.containsKey(p.substring(0, p.length() - 5))) p = p.substring(0, p.length() - 5);
        if (routes.containsKey(p)) return routes.get(p);
        int slash = p.lastIndexOf('/');
        if (slash > 0 && routes.containsKey(p.substring(0, slash))) {
            r.arg = p.substring(slash + 1);
            return routes.get(p.substring(0, slash));
        }
        return null;
    }

    // ------------------------------------------------------------------ routes

    private void r(String path, Function<Req, Object> h) { routes.put(path, h); }

    private void routes() {
        // start
        r(CONFIG_PATH, q -> serverInfo);
        r("app_data", q -> appData());
        r("check_app_data", q -> { q.need("version_code"); return o("result", s(appData(), "check_data_datetime")); });
        r("get_app_data", q -> { q.need("version_code"); return appData(); });
        r("user/auth_v2", this::authV2);
        r("user/authentication", this::authentication);
        r("user/check_auth", this::checkAuth);
        r("user/auth_by_password", this::authByPassword);
        r("user/logout", q -> {
            JsonObject a = byUid(q.uid());
            if (a != null) a.addProperty("signed_in", "0");
            return o("success", "true");
        });
        r("user/register", this::register);
        r("Ajax_get_user_data_new", q -> {
            JsonObject a = q.user();
            if (!q.need("user_id").equals(q.uid())) throw new Fail(403, "Wrong user");
            return o("current_date", now("yyyy/MM/dd HH:mm:ss"), "data", pub(a));
        });
        r("user/upload_avatar", q -> {
            JsonObject a = q.user();
            String name = safe(q.need("file_name"));
            byte[] img = b64(q.need("avatar"));
            // AccountActivity shows BaseUrl + AVATARS + the bare file name that the account holds
            String file = s(a, "user_id") + "_" + name;
            files.put(AVATARS.substring(1) + file, img);
            a.addProperty("avatar", file);
            return o("success", "true", "avatar", file, "msg", "Avatar saved");
        });
        r("user/update_account", this::updateAccount);
        r("user/send_request_support", this::supportRequest);
        r("user/send_request_support_smart_fi", this::supportRequest);
        r("Ajax_get_location", q -> {
            String parent = q.p("parent_id").isEmpty() ? "0" : q.p("parent_id");
            JsonArray out = new JsonArray();
            for (JsonElement e : rec("locations"))
                if (s(e.getAsJsonObject(), "parent_id").equals(parent)) out.add(o("id", s(e.getAsJsonObject(), "id"), "title", s(e.getAsJsonObject(), "name")));
            // ConfigurationUtils reads {"result": [{"id", "title"}]}
            return o("result", out);
        });
        r("Ajax_save_app_language_new", q -> {
            // no push token here: an empty fcm_token is accepted
            languages.put(q.p("fcm_token"), q.need("app_language"));
            return o("success", "true");
        });
        r("translate_data", q -> {
            q.need("lang");
            // no translation service here: the text comes back as sent
            return o("success", "true", "data", q.need("content"));
        });

        // licence, activation and purchase: always refused, as an unreachable licence server would
        String refused = "The licence server refused this request.";
        r("Ajax_active_vip", q -> { q.need("code"); return o("errCode", "1", "msg", refused); });
        r("Ajax_active_course", q -> { q.need("id_course"); q.need("course_code"); return o("errCode", "1", "msg", refused); });
        r("Ajax_check_purchase", q -> { purchaseChecks.add(q.f.deepCopy()); return o("success", "false", "msg", refused); });
        r("user/update_smart_tool_device", q -> o("success", "false", "msg", refused));
        r("smarttool/resign_expired_date", q -> o("success", "false", "msg", refused, "expired_date", ""));
        r("smarttool/check_function", q -> o("success", "false", "errCode", "1", "msg", refused));
        r("smarttool/active_function", q -> o("success", "false", "errCode", "1", "msg", refused));
        r("data/getPassSmartFi", q -> o("result", "", "msg", refused));
        r("Ajax_register_device", q -> o("errCode", "1", "msg", refused));
        r("Ajax_calc_reset_code", q -> o("errCode", "1", "msg", refused));

        // lists served from data/lists.json (each entry says its shape, filters and required fields)
        for (Map.Entry<String, JsonElement> e : ((JsonObject) data.get("lists")).entrySet()) {
            JsonObject spec = e.getValue().getAsJsonObject();
            r(e.getKey(), q -> list(q, spec));
        }

        // the class and service pages that EducationDetailsActivity and ServiceDetailsActivity load by the row's key
        r("chitiet-lop", q -> page("get_education", q.arg, "17840_zncl_post", "17840_zncl_key_url"));
        r("dv", q -> page("get_service", q.arg, "17826_zncl_post", "17826_zncl_key_url", "17827_zncl_key_url_uk"));

        // documents
        r("view_pdf_file", q -> {
            JsonObject d = document(q, q.need("file_id"), q.need("view_type"));
            return new Raw(200, "application/pdf", pdf(s(d, "name")));
        });
        r("get_image_file", this::imageFile);
        r("get_image", q -> new Raw(200, "image/png", png(q.need("img_key"))));
        r("search_for_moto", q -> {
            // ListSearchMotoActivity's VIP mode (type=vip) lists the models with circuit diagrams
            String text = q.p("text").toLowerCase(Locale.ROOT).trim(), type = q.p("type").replace("vip", "circuit");
            JsonArray out = new JsonArray();
            if (!text.isEmpty())
                for (JsonElement e : items("Ajax_list_ten_xe")) {
                    JsonObject m = e.getAsJsonObject();
                    if (s(m, "name").toLowerCase(Locale.ROOT).contains(text)
                            && (type.isEmpty() || s(m, "function").toLowerCase(Locale.ROOT).contains(type))) out.add(m);
                }
            return o("data", out, "url_path", spec("Ajax_list_ten_xe").get("url_path"));
        });
        r("Ajax_search_error", this::searchError);
        r("Ajax_check_click_new", q -> {
            q.need("action");
            if (byUid(q.p("device_id")) == null) return o("errCode", "99", "msg", "Please sign in again.");
            return o("errCode", "0", "msg", "");
        });

        // notifications
        r("Ajax_list_notification", q -> {
            JsonObject a = byUid(q.uid());
            Set<String> read = readNotifications.getOrDefault(q.uid(), Set.of());
            JsonArray general = new JsonArray(), priv = new JsonArray();
            for (JsonElement e : rec("notifications")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                String to = s(n, "user_id");
                n.remove("user_id");
                n.addProperty("is_read", read.contains(s(n, "id")) ? "YES" : "NO");
                if (to.isEmpty()) general.add(n);
                else if (a != null && to.equals(s(a, "user_id"))) priv.add(n);
            }
            return o("general", general, "private_msg", priv);
        });
        r("Ajax_read_notification", q -> {
            q.user();
            String id = q.need("noti_id");
            boolean known = false;
            for (JsonElement e : rec("notifications")) known |= s(e.getAsJsonObject(), "id").equals(id);
            if (!known) throw new Fail(404, "No such notification");
            readNotifications.computeIfAbsent(q.uid(), k -> new LinkedHashSet<>()).add(id);
            return o("success", "true");
        });

        forumRoutes();
        chatRoutes();
        toolRoutes();

        r("Ajax_add_garage", q -> {
            JsonObject g = o("id", String.valueOf(nextId++), "name", q.need("name"), "address", q.p("address"),
                    "latitude", q.need("latitude"), "longitude", q.need("longitude"), "device_id", q.p("device_id"));
            garages.add(g);
            return o("success", "true", "msg", "Garage saved");
        });
        r("get_voice_data_raw", q -> o("data", ""));
    }

    private void forumRoutes() {
        r("forum/list_post", q -> {
            int page = Math.max(1, num(q.p("page"), 1)), size = Math.max(1, num(q.p("size"), 20));
            // tab (as ViewForum sends it): 1 newest posts (of one subject if given), 2 most viewed, 3 the subjects
            String subject = q.p("subject"), tab = q.p("tab");
            if ("3".equals(tab) && subject.isEmpty()) return o("data", rec("forum_subjects"), "url_path", "assets/uploads/forum/subject");
            List<JsonObject> sel = new ArrayList<>();
            for (int i = posts.size() - 1; i >= 0; i--) {
                JsonObject p = posts.get(i);
                if (!subject.isEmpty() && !subject.equals(s(p, "subject"))) continue;
                sel.add(postView(p, q.uid()));
            }
            if ("2".equals(tab)) sel.sort((a, b) -> num(s(b, "count_view"), 0) - num(s(a, "count_view"), 0));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(sel.size(), page * size); i++) out.add(sel.get(i));
            return o("data", out, "url_path", "assets/uploads/forum");
        });
        r("forum/view_post", q -> {
            JsonObject p = post(q.need("id"));
            p.addProperty("count_view", num(s(p, "count_view"), 0) + 1);
            JsonObject v = postView(p, q.uid());
            JsonArray list = new JsonArray();
            for (JsonObject c : comments) if (s(c, "post_id").equals(s(p, "id"))) list.add(commentView(c));
            // the app reads the like state, the file path and the comments beside "data"
            return o("result", "ok", "data", v, "is_like_post", "1".equals(s(v, "is_like_post")) ? "yes" : "no",
                    "url_path", "assets/uploads/forum", "list_comment", list);
        });
        r("forum/view_comment", q -> {
            String id = q.need("post_id");
            post(id);
            int last = num(q.p("last_id"), 0);
            JsonArray out = new JsonArray();
            for (JsonObject c : comments)
                if (s(c, "post_id").equals(id) && num(s(c, "id"), 0) > last) out.add(commentView(c));
            return o("result", "ok", "data", out, "url_path", "assets/uploads/forum");
        });
        r("forum/like_post", q -> {
            JsonObject a = q.user();
            JsonObject p = post(q.need("id"));
            Set<String> set = likes.computeIfAbsent(s(p, "id"), k -> new LinkedHashSet<>());
            if (!set.remove(s(a, "user_id"))) set.add(s(a, "user_id"));
            return o("result", "ok", "count", String.valueOf(set.size()), "is_like", set.contains(s(a, "user_id")) ? "true" : "false");
        });
        r("forum/create_post", q -> {
            JsonObject a = q.user();
            if (!q.need("creator_uid").equals(q.uid())) throw new Fail(403, "Wrong user");
            String id = String.valueOf(nextId++);
            JsonObject p = o("id", id, "subject", q.need("subject"), "title", q.need("title"), "content", q.need("content"),
                    "creator_uid", q.uid(), "creator_name", s(a, "full_name"), "creator_avatar", avatarPath(a),
                    "created", now("yyyy-MM-dd HH:mm:ss"), "count_view", "0");
            for (int i = 1; i <= 3; i++) {
                String n = q.p("file_name_" + i);
                if (!n.isEmpty() && !q.p("file_content_" + i).isEmpty()) {
                    String name = id + "_" + safe(n);
                    files.put("assets/uploads/forum/" + name, b64(q.p("file_content_" + i)));
                    p.addProperty("file_" + i, name);
                }
            }
            posts.add(p);
            return o("result", "ok", "data", o("id", id, "title", b64enc(s(p, "title"))), "msg", "Post created");
        });
        r("forum/comment_post", q -> {
            JsonObject a = q.user();
            if (!q.need("user_uid").equals(q.uid())) throw new Fail(403, "Wrong user");
            JsonObject p = post(q.need("post_id"));
            String content = q.p("content"), fileName = q.p("file_name");
            if (content.isEmpty() && fileName.isEmpty()) throw new Fail(422, "Missing field: content");
            String id = String.valueOf(nextId++);
            JsonObject c = o("id", id, "post_id", s(p, "id"), "comment_id", q.p("comment_id").isEmpty() ? "0" : q.p("comment_id"), "content", content,
                    "is_file", "0", "creator_uid", q.uid(), "creator_name", s(a, "full_name"), "creator_avatar", avatarPath(a),
                    "created", now("yyyy-MM-dd HH:mm:ss"));
            if (!fileName.isEmpty()) {
                String name = id + "_" + safe(fileName);
                files.put("assets/uploads/forum/" + name, b64(q.need("file_content")));
                c.addProperty("is_file", "1");
                c.addProperty("content", name);
            }
            comments.add(c);
            return o("result", "ok", "data", commentView(c));
        });
    }

    /** The account's avatar as the forum shows it: its path on this server, or "" for none. */
    static String avatarPath(JsonObject a) { return s(a, "avatar").isEmpty() ? "" : AVATARS + s(a, "avatar"); }

    private JsonObject post(String id) {
        for (JsonObject p : posts) if (s(p, "id").equals(id)) return p;
        throw new Fail(404, "No such post");
    }

    private JsonObject postView(JsonObject p, String uid) {
        JsonObject v = p.deepCopy();
        Set<String> set = likes.getOrDefault(s(p, "id"), Set.of());
        JsonObject me = byUid(uid);
        int n = 0;
        for (JsonObject c : comments) if (s(c, "post_id").equals(s(p, "id"))) n++;
        v.addProperty("count_like", String.valueOf(set.size()));
        v.addProperty("count_comment", String.valueOf(n));
        v.addProperty("is_like_post", me != null && set.contains(s(me, "user_id")) ? "1" : "0");
        JsonObject subject = null;
        for (JsonElement e : rec("forum_subjects")) if (s(e.getAsJsonObject(), "id").equals(s(p, "subject"))) subject = e.getAsJsonObject();
        v.addProperty("subject_title", subject == null ? "" : s(subject, "title"));
        // the app shows title and content of posts and comments Base64-decoded
        v.addProperty("title", b64enc(s(p, "title")));
        v.addProperty("content", b64enc(s(p, "content")));
        return v;
    }

    private static JsonObject commentView(JsonObject c) {
        JsonObject v = c.deepCopy();
        if (s(c, "comment_id").isEmpty()) v.addProperty("comment_id", "0");
        v.addProperty("content", b64enc(s(c, "content")));
        return v;
    }

    static String b64enc(String text) { return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)); }

    private void chatRoutes() {
        r("chat_support/list_message", q -> chat(q, "u" + s(q.user(), "user_id")));
        r("chat_support/list_message_by_contact", q -> chat(q, q.need("id")));
        r("chat_support/check_last_message", q -> {
            String contact = q.need("id"), last = "0";
            for (JsonObject m : messages) if (s(m, "contact_id").equals(contact)) last = s(m, "id");
            return o("data", last);
        });
        r("chat_support/list_contact", q -> {
            Map<String, JsonObject> out = new LinkedHashMap<>();
            for (JsonObject m : messages)
                if (s(m, "is_mine").equals("yes")) out.put(s(m, "contact_id"), o("id", s(m, "contact_id"), "name", s(m, "name"), "user_id", s(m, "user_id")));
            JsonArray arr = new JsonArray();
            out.values().forEach(arr::add);
            return o("data", arr);
        });
        r("chat_support/send", q -> chatPost(q, q.need("content"), null));
        r("chat_support/upload_chat_attach_file", q -> {
            String name = safe(q.need("file_name"));
            // the support side (ViewChatSupport2) names the customer's thread; a customer's upload goes to their own
            return q.p("contact_id").isEmpty() ? chatPost(q, name, b64(q.need("content"))) : reply(q.need("contact_id"), name, b64(q.need("content")));
        });
        r("chat_support/reply", q -> reply(q.need("contact_id"), q.need("content"), null));
        r("chat_support/register_fcm_token", q -> {
            fcmTokens.put(q.need("user_id"), q.p("token"));
            return o("success", "true");
        });
    }

    private JsonObject chat(Req q, String contact) {
        int last = num(q.p("last"), 0);
        JsonArray out = new JsonArray();
        for (JsonObject m : messages)
            if (s(m, "contact_id").equals(contact) && num(s(m, "id"), 0) > last) {
                // the chat screens show message content Base64-decoded
                JsonObject v = m.deepCopy();
                v.addProperty("content", b64enc(s(m, "content")));
                out.add(v);
            }
        JsonObject me = byUid(q.uid());
        JsonArray avt = new JsonArray();
        if (me != null) avt.add(o("email", s(me, "email"), "avatar", s(me, "avatar")));
        avt.add(o("email", "support@example.com", "avatar", "support.png"));
        return o("id", contact, "data", out, "avt_data", avt, "avt_url", AVATARS.substring(1, AVATARS.length() - 1),
                "default_msg", o("id", "0", "content_key", "chat_default_message", "is_mine", "no", "datetime", now("yyyy-MM-dd HH:mm:ss"),
                        "support_name", "Support", "support_email", "support@example.com"),
                "support_email", "support@example.com", "support_name", "Support");
    }

    private JsonObject reply(String contact, String content, byte[] file) {
        boolean known = false;
        for (JsonObject m : messages) known |= s(m, "contact_id").equals(contact);
        if (!known) throw new Fail(404, "No such contact");
        String id = String.valueOf(nextId++);
        JsonObject m = o("id", id, "contact_id", contact, "content", content, "is_mine", "no", "is_attach_file", file == null ? "no" : "yes",
                "datetime", now("yyyy-MM-dd HH:mm:ss"), "support_name", "Support", "support_email", "support@example.com",
                "email", "support@example.com", "show_avt", "true");
        if (file != null) attach(m, contact, id + "_" + content, file);
        messages.add(m);
        // ViewChatSupport2 reloads the thread when msg is "success"
        return o("success", "true", "msg", "success", "data", m);
    }

    /** Keeps a chat file where the chat screens load it (url_path + the message's content). */
    private void attach(JsonObject m, String contact, String name, byte[] file) {
        files.put("assets/uploads/files/chat_support/contact_" + contact + "/" + name, file);
        m.addProperty("content", name);
        m.addProperty("file_name", name);
    }

    private JsonObject chatPost(Req q, String content, byte[] file) {
        JsonObject a = q.user();
        if (!q.need("firebase_user_id").equals(q.uid())) throw new Fail(403, "Wrong user");
        String id = String.valueOf(nextId++), contact = "u" + s(a, "user_id");
        JsonObject m = o("id", id, "contact_id", contact, "user_id", s(a, "user_id"), "name", s(a, "full_name"),
                "email", s(a, "email"), "content", content, "is_mine", "yes", "is_attach_file", file == null ? "no" : "yes",
                "datetime", now("yyyy-MM-dd HH:mm:ss"));
        if (file != null) attach(m, contact, id + "_" + content, file);
        messages.add(m);
        if (!q.p("fcm_token").isEmpty()) fcmTokens.put(s(a, "user_id"), q.p("fcm_token"));
        return o("success", "true", "data", m);
    }

    private void toolRoutes() {
        r("smarttool/check_smart_tool_version", q -> {
            int v = num(q.need("version").replaceAll("[^0-9]", ""), 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : rec("firmware_notes"))
                if (num(s(e.getAsJsonObject(), "version").replaceAll("[^0-9]", ""), 0) > v) out.add(e);
            return o("data", out);
        });
        r("smarttool/check_moto_info", q -> o("data", motoInfo(q.need("hang_xe_id"), q.need("value"))));
        r("vps/java_post", q -> {
            String url = q.need("url");
            JsonElement body = json(q.need("json_body"));
            if (body == null || !body.isJsonObject()) throw new Fail(422, "Invalid json_body");
            JsonObject b = body.getAsJsonObject(), res;
            String hex = s(b, "dataHex").replaceAll("[^0-9A-Fa-f]", "").toUpperCase(Locale.ROOT);
            if (url.startsWith("smartfi/check_moto_info")) {
                // the ECM answers its id as ASCII; find a known part number or ECM id in it
                res = o("ecm_id", "", "part_number", "", "array_list", new JsonArray());
                for (JsonElement e : rec("ecm_info")) {
                    JsonObject m = e.getAsJsonObject(), raw = m.getAsJsonObject("data_raw");
                    if (!s(m, "hang_xe_id").equals(s(b, "hangXeId"))) continue;
                    for (String k : new String[]{"part_number", "ecm_id"})
                        if (!hex.isEmpty() && hex.contains(asciiHex(s(raw, k)))) {
                            res = o("ecm_id", s(raw, "ecm_id"), "part_number", s(raw, "part_number"), "data", m,
                                    "array_list", new JsonArray());
                            break;
                        }
                    if (!s(res, "ecm_id").isEmpty()) break;
                }
                if (s(res, "ecm_id").isEmpty()) res.getAsJsonArray("array_list").add(o("name", "Data", "value", hex));
            } else if (url.equals("smartfi/read_error_code")) {
                // each non-zero byte of the answer is one stored code, in decimal
                List<String> codes = new ArrayList<>();
                for (int i = 0; i + 1 < hex.length(); i += 2) {
                    int v = Integer.parseInt(hex.substring(i, i + 2), 16);
                    if (v != 0 && !codes.contains(String.valueOf(v))) codes.add(String.valueOf(v));
                }
                JsonArray found = errorCodes(String.join(",", codes), s(b, "hangXeId"));
                res = o("data", found, "error_code_check", String.join(",", codes), "msg_key", found.size() == 0 ? "NO_ERROR_FOUND" : "");
            } else throw new Fail(404, "Unknown service " + url);
            return o("status", "200", "response", res.toString());
        });
        // the app sends each of its three code lists, an empty one too: no codes, no data
        r("smarttool/check_error_code", q -> o("data", errorCodes(q.p("code"), q.p("hang_xe_id"))));
        r("smarttool/check_advance_guide", q -> {
            for (JsonElement e : rec("error_codes")) {
                JsonObject c = e.getAsJsonObject();
                if (s(c, "code").equalsIgnoreCase(q.need("code")) && !s(c, "advance_guide_id").isEmpty())
                    return o("data", guide(s(c, "advance_guide_id")));
            }
            return o("data", new JsonObject());
        });
        r("get_advance_guide", q -> {
            JsonObject g = guide(q.need("id"));
            if (g == null) throw new Fail(404, "No such guide");
            return o("data", g);
        });
        r("vps/get_file_remap", q -> {
            String id = q.need("file_id");
            for (String list : new String[]{"smarttool/list_file_remapping", "smarttool/list_file_update"})
            for (JsonElement e : items(list))
                if (s(e.getAsJsonObject(), "id").equals(id)) {
                    // flash_size bytes of made-up map data (the flash chains send it in 128-byte chunks)
                    StringBuilder hex = new StringBuilder();
                    for (int i = 0, n = num(s(e.getAsJsonObject(), "flash_size"), 64); i < n; i++) hex.append(String.format("%02X", (id.hashCode() + i * 31) & 0xFF));
                    JsonArray arr = new JsonArray();
                    arr.add(o("hex_data", hex.toString()));
                    return o("data", arr);
                }
            throw new Fail(404, "No such file");
        });
        r("smarttool/upload_backup", q -> {
            JsonObject a = q.user();
            if (q.file == null) throw new Fail(422, "Missing field: file");
            String dir = "assets/uploads/backup/" + s(a, "user_id") + "/";
            if ("yes".equals(q.p("clear_folder"))) files.keySet().removeIf(k -> k.startsWith(dir));
            files.put(dir + safe(q.fileName), q.file);
            a.addProperty("last_backup", now("yyyy-MM-dd HH:mm:ss"));
            return o("success", "true", "data", "success");
        });
        r("smarttool/get_list_backup", q -> {
            JsonObject a = q.user();
            String dir = "assets/uploads/backup/" + s(a, "user_id") + "/";
            JsonArray list = new JsonArray();
            for (String k : files.keySet()) if (k.startsWith(dir)) list.add(k.substring(dir.length()));
            // the app asks for BaseUrl + file_path + "/" + name
            return o("last_time", s(a, "last_backup"), "file_path", "/" + dir.substring(0, dir.length() - 1), "files", list);
        });
        r("smarttool/upload_share_file", q -> {
            JsonObject a = q.user();
            String id = String.valueOf(nextId++);
            byte[] content = q.file != null ? q.file : q.need("file_content").getBytes(StandardCharsets.UTF_8);
            files.put("share/" + id, content);
            // "data" is the sharer's JSON payload {function, data{file_data, ecm_data, remap_data, hang_xe}}
            logs.add(o("share_id", id, "user_id", s(a, "user_id"), "function", q.p("function"), "name", q.fileName == null ? q.p("file_name") : q.fileName,
                    "data", q.p("data"), "created", now("yyyy-MM-dd HH:mm:ss")));
            return o("success", "true", "data", id);
        });
        r("smarttool/gen_qr_share_file", q -> o("success", "true", "data", "share:" + q.need("file_id")));
        r("smarttool/get_share_list", q -> {
            JsonArray out = new JsonArray();
            for (String id : q.need("file_ids").split(","))
                for (JsonObject l : logs) if (s(l, "share_id").equals(id.trim()))
                    out.add(o("id", id.trim(), "name", s(l, "name"), "function", s(l, "function"), "data", s(l, "data"),
                            "created", s(l, "created"), "qr_code", "share:" + id.trim()));
            return o("result", "success", "data", out);
        });
        r("smarttool/get_share_file", q -> {
            String id = q.need("file_id");
            for (JsonObject l : logs)
                if (s(l, "share_id").equals(id))
                    return o("result", "success", "function", s(l, "function"), "data", json(s(l, "data")),
                            "file_content", new String(files.get("share/" + id), StandardCharsets.UTF_8));
            return o("result", "fail", "msg", "No such shared file");
        });
        r("smarttool/log_error", q -> {
            JsonObject l = q.f.deepCopy();
            l.addProperty("user", q.uid());
            logs.add(l);
            return o("success", "true");
        });
    }

    // ------------------------------------------------------------------ start and account

    JsonObject appData() { return data.get("app_data").getAsJsonObject(); }

    private Object authV2(Req q) {
        String ud = q.h("User-Data");
        JsonElement dev;
        try {
            dev = ud.isEmpty() ? null : json(new String(Base64.getMimeDecoder().decode(ud), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            dev = null;
        }
        if (dev == null || !dev.isJsonObject()) throw new Fail(422, "Missing or invalid device data");
        JsonObject d = dev.getAsJsonObject();
        if (s(d, "mobile_os").isEmpty() || s(d, "app_version_code").isEmpty()) throw new Fail(422, "Missing device fields");
        return auth(q, d);
    }

    /** The older sign-in screen's check (LoginOldActivity): device data in the body, the config answered encrypted. */
    private Object authentication(Req q) {
        if (s(q.f, "app_version_code").isEmpty()) throw new Fail(422, "Missing device fields");
        return new Raw(200, "text/plain", aes(auth(q, q.f).get("data").toString()).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject auth(Req q, JsonObject d) {
        String uid = q.uid();
        if (!s(d, "firebase_uid").equals(uid)) throw new Fail(403, "User does not match device data");
        JsonObject a = byUid(uid);
        String type = s(d, "type"), value = s(d, "user_check");
        if (a == null && !uid.isEmpty() && !value.isEmpty()) {
            // a verified e-mail or phone of a known account signs in with a new Firebase uid
            for (JsonObject c : accounts.values())
                if ((type.equals("email") && s(c, "email").equalsIgnoreCase(value))
                        || (type.equals("phone") && s(c, "phone_number").equals(value))) a = c;
            if (a != null) a.addProperty("firebase_user_id", uid);
        }
        JsonObject cfg = data.get("user_config").getAsJsonObject().deepCopy();
        cfg.addProperty("current_date", now("yyyy/MM/dd HH:mm:ss"));
        JsonArray info = new JsonArray();
        if (a != null) {
            JsonArray devices = a.getAsJsonArray("devices");
            JsonPrimitive id = new JsonPrimitive(s(d, "device_id"));
            if (!s(d, "device_id").isEmpty() && !devices.contains(id)) devices.add(id);
            a.addProperty("signed_in", "1");
            if (!s(d, "firebase_token").isEmpty()) fcmTokens.put(s(a, "user_id"), s(d, "firebase_token"));
            cfg.addProperty("count_change_device_id", String.valueOf(Math.max(0, devices.size() - 1)));
            info.add(pub(a));
            int unread = 0;
            Set<String> read = readNotifications.getOrDefault(uid, Set.of());
            for (JsonElement e : rec("notifications")) {
                String to = s(e.getAsJsonObject(), "user_id");
                if ((to.isEmpty() || to.equals(s(a, "user_id"))) && !read.contains(s(e.getAsJsonObject(), "id"))) unread++;
            }
            cfg.addProperty("unread_notification", String.valueOf(unread));
        }
        cfg.add("new_user_info", info);
        return o("result", s(data.get("app_data").getAsJsonObject(), "check_data_datetime"), "data", cfg,
                "url_app_data", baseUrl + "/app_data?version_code=" + s(d, "app_version_code"), "check_update", "no");
    }

    private Object checkAuth(Req q) {
        if (q.uid().isEmpty()) return new JsonObject();
        JsonObject a = q.user();
        String token = q.h("Access-Token");
        if (!token.isEmpty() && !token.equals(s(a, "access_token"))) throw new Fail(401, "Access token is not valid");
        int locked = num(s(data.get("user_config").getAsJsonObject(), "count_change_device_locked"), 10);
        if (a.getAsJsonArray("devices").size() - 1 > locked) throw new Fail(422, "Too many devices use this account");
        return s(a, "msg").isEmpty() ? new JsonObject() : o("msg", s(a, "msg"));
    }

    private Object authByPassword(Req q) {
        String email = q.p("email"), password = q.p("password");
        if (email.isEmpty() || password.isEmpty()) return o("success", "false", "msg", "Please enter your e-mail and password.");
        for (JsonObject a : accounts.values())
            if (s(a, "email").equalsIgnoreCase(email) && !s(a, "password").isEmpty() && s(a, "password").equals(password)) {
                if (s(a, "firebase_user_id").isEmpty()) a.addProperty("firebase_user_id", "uid-" + UUID.randomUUID());
                return o("success", "true", "code_token", customToken(s(a, "firebase_user_id"), s(a, "email")), "msg", "");
            }
        return o("success", "false", "msg", "E-mail or password is incorrect.");
    }

    /** A Firebase-style custom token: unsigned JWT whose payload carries uid and claims.email. */
    static String customToken(String uid, String email) {
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String head = enc.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = enc.encodeToString(o("uid", uid, "claims", o("email", email)).toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + body + ".";
    }

    private Object register(Req q) {
        String uid = q.need("firebase_uid");
        if (!uid.equals(q.uid())) throw new Fail(403, "User does not match");
        if (q.p("full_name").isEmpty()) return o("errCode", "1", "msg", "Please enter your full name.");
        if (q.p("phone_number").isEmpty() && q.p("email").isEmpty()) return o("errCode", "1", "msg", "Please enter a phone number or e-mail.");
        if (!q.p("email").isEmpty() && !q.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return o("errCode", "1", "msg", "The e-mail is not valid.");
        if (!q.p("smart_tool_code").isEmpty()) return o("errCode", "1", "msg", "The smart tool code could not be activated.");
        JsonObject a = byUid(uid);
        if (a == null) {
            String id = String.valueOf(nextId++);
            a = o("user_id", id, "firebase_user_id", uid, "password", "", "user_vip", "0", "expired_vip", "0000-00-00",
                    "trial", "0", "expired_trial", "0000-00-00", "remove_ads", "0", "remove_ads_date", "0000-00-00",
                    "avatar", "", "lock_message", "", "lock_date", "0000-00-00", "logout", "0", "msg", "", "created", now("yyyy-MM-dd"));
            a.add("devices", new JsonArray());
            accounts.put(id, a);
        }
        for (String k : new String[]{"firebase_auth_type", "full_name", "company", "phone_number", "email", "address", "distributor",
                "country_id", "city_id", "district_id", "ward_id"}) a.addProperty(k, q.p(k));
        if (!q.p("device_id").isEmpty()) a.getAsJsonArray("devices").add(q.p("device_id"));
        String token = UUID.randomUUID().toString().replace("-", "");
        a.addProperty("access_token", token);
        return o("errCode", "0", "access_token", token, "msg", "Registered");
    }

    private Object updateAccount(Req q) {
        JsonObject a = q.user();
        String type = q.p("type_update");
        if (type.equals("update_smart_tool") || type.equals("update_trial") || !q.p("active_code").isEmpty())
            return o("success", "false", "msg", "The licence server refused this request.", "validate_smart_tool_code", "0");
        if (q.p("full_name").isEmpty()) return o("success", "false", "msg", "Please enter your full name.");
        for (String k : new String[]{"full_name", "company", "phone_number", "email", "address", "distributor",
                "country_id", "city_id", "district_id", "ward_id"})
            if (q.f.has(k)) a.addProperty(k, q.p(k));
        return o("success", "true", "msg", "Account updated", "expired_vip", s(a, "expired_vip"));
    }

    private Object supportRequest(Req q) {
        q.user();
        JsonObject r = o("type", q.need("type"), "phoneNumber", q.need("phoneNumber"), "description", q.need("description"),
                "user", q.uid(), "path", q.path, "created", now("yyyy-MM-dd HH:mm:ss"));
        supportRequests.add(r);
        return o("success", "true", "msg", "Your request was sent.");
    }

    JsonObject byUid(String uid) {
        if (uid == null || uid.isEmpty()) return null;
        for (JsonObject a : accounts.values()) if (s(a, "firebase_user_id").equals(uid)) return a;
        return null;
    }

    static JsonObject pub(JsonObject a) {
        JsonObject p = a.deepCopy();
        for (String k : new String[]{"password", "access_token", "devices", "msg", "signed_in", "last_backup"}) p.remove(k);
        return p;
    }

    // ------------------------------------------------------------------ documents and lookups

    private JsonObject document(Req q, String id, String viewType) {
        JsonObject a = q.user();
        boolean vip = viewType.toUpperCase(Locale.ROOT).startsWith("DOCUMENT_VIP") || viewType.equalsIgnoreCase("vip");
        for (String list : vip ? new String[]{"Ajax_list_content_vip"} : new String[]{"list_document_new", "Ajax_list_content_oto"})
            for (JsonElement e : items(list))
                if (s(e.getAsJsonObject(), "id").equals(id)) {
                    if (vip && !isVip(a)) throw new Fail(402, "This document is for VIP members.");
                    return e.getAsJsonObject();
                }
        throw new Fail(404, "No such document");
    }

    /** VIP as Common.checkUserVip reads it: user_vip set and expired_vip not before today. */
    static boolean isVip(JsonObject a) {
        String until = s(a, "expired_vip");
        return s(a, "user_vip").matches("1|(?i:true|yes)") && until.matches("\\d{4}-\\d{2}-\\d{2}.*")
                && until.substring(0, 10).compareTo(now("yyyy-MM-dd")) >= 0;
    }

    private Object imageFile(Req q) {
        String id = q.need("file_id"), type = q.need("view_type");
        if (q.h("Date-Time").isEmpty()) throw new Fail(422, "Missing header Date-Time");
        JsonObject res;
        try {
            JsonObject d = document(q, id, type);
            String key = q.uid() + "/" + id;
            int count = imageViews.merge(key, 1, Integer::sum);
            byte[] img = png(s(d, "name") + ("true".equals(q.p("high_quality")) ? "#hq" : ""));
            res = o("success", "true", "content", Base64.getEncoder().encodeToString(img), "msg", "You have viewed this document " + count + " times.",
                    "count_check", String.valueOf(count), "block", "false");
        } catch (Fail f) {
            if (f.status == 403 && byUid(q.uid()) == null) res = o("success", "false", "msg", f.getMessage(), "block", "true");
            else if (f.status == 402 || f.status == 404) res = o("success", "false", "msg", f.getMessage(), "block", "false");
            else throw f;
        }
        return o("data", aes(res.toString()));
    }

    String aes(String text) {
        String k = aesKey == null ? "" : aesKey.toUpperCase(Locale.ROOT);
        if (k.length() != 32) throw new Fail(503, "Server has no data key");
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(k.substring(8, 24).getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new Fail(500, "Encryption failed");
        }
    }

    private Object searchError(Req q) {
        String code = q.need("code").trim(), brand = q.p("hang_xe_id"), type = q.p("type_error");
        if (byUid(q.p("device_id")) == null) return o("status", "99", "msg", "Please sign in again.");
        for (JsonElement e : rec("error_codes")) {
            JsonObject c = e.getAsJsonObject();
            if (!s(c, "code").equalsIgnoreCase(code) || !s(c, "type_error").equalsIgnoreCase(type)) continue;
            if (!brand.isEmpty() && !s(c, "hang_xe_id").isEmpty() && !s(c, "hang_xe_id").equals(brand)) continue;
            JsonObject r = c.deepCopy();
            r.addProperty("status", "0");
            r.addProperty("msg", "");
            r.addProperty("url_path", "assets/uploads/files/admin/search/maloi");
            JsonObject g = guide(s(c, "advance_guide_id"));
            r.add("advance_guide_data", g == null ? new JsonObject() : g);
            return r;
        }
        return o("status", "1", "msg", "No information for code " + code + ".");
    }

    private JsonArray errorCodes(String codes, String brand) {
        JsonArray out = new JsonArray();
        for (String code : codes.replaceAll("[\\[\\]\" ]", "").split(","))
            for (JsonElement e : rec("error_codes")) {
                JsonObject c = e.getAsJsonObject();
                if (!code.isEmpty() && s(c, "code").equalsIgnoreCase(code)
                        && (brand.isEmpty() || s(c, "hang_xe_id").isEmpty() || s(c, "hang_xe_id").equals(brand))) out.add(c);
            }
        return out;
    }

    static String asciiHex(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte x : text.getBytes(StandardCharsets.US_ASCII)) sb.append(String.format("%02X", x));
        return sb.toString();
    }

    private JsonObject guide(String id) {
        for (JsonElement e : rec("advance_guides")) if (!id.isEmpty() && s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject motoInfo(String brand, String value) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : rec("ecm_info")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject raw = m.getAsJsonObject("data_raw");
            if (s(m, "hang_xe_id").equals(brand) && (s(raw, "part_number").equalsIgnoreCase(value) || s(raw, "ecm_id").equalsIgnoreCase(value)))
                hits.add(m);
        }
        if (hits.isEmpty()) return new JsonObject();
        JsonObject r = hits.get(0).deepCopy();
        JsonArray multi = new JsonArray();
        if (hits.size() > 1) for (JsonObject h : hits) multi.add(h.get("data_raw"));
        r.add("data_multi", multi);
        return r;
    }

    // ------------------------------------------------------------------ data-driven lists

    private JsonObject spec(String route) { return data.get("lists").getAsJsonObject().getAsJsonObject(route); }

    private JsonArray items(String route) { return spec(route).getAsJsonArray("items"); }

    private JsonArray rec(String name) {
        JsonElement e = data.get("records").getAsJsonObject().get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    /**
     * spec: shape ("data" → {data:[...]}, "data.data" → {data:{data:[...]}}, "array" → [...],
     * "first" → {data:{first item}}, "object" → the first item itself),
     * url_path, need (required parameters), match (parameter → item field; an empty parameter
     * matches all), user (true: signed-in user required), extra (more top-level fields).
     */
    private JsonElement list(Req q, JsonObject spec) {
        if (spec.has("user") && spec.get("user").getAsBoolean()) q.user();
        if (spec.has("need")) for (JsonElement n : spec.getAsJsonArray("need")) {
            String k = n.getAsString();
            if (k.equals("arg") ? q.arg.isEmpty() : q.p(k).isEmpty()) throw new Fail(422, "Missing field: " + (k.equals("arg") ? "id" : k));
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : spec.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            boolean ok = true;
            if (spec.has("match"))
                for (Map.Entry<String, JsonElement> m : spec.getAsJsonObject("match").entrySet()) {
                    String want = m.getKey().equals("arg") ? q.arg : q.p(m.getKey());
                    if (!want.isEmpty() && !("," + s(it, m.getValue().getAsString()) + ",").contains("," + want + ",")) ok = false;
                }
            if (ok) out.add(it);
        }
        String shape = spec.has("shape") ? spec.get("shape").getAsString() : "data";
        if (shape.equals("array")) return out;
        if (shape.equals("object")) return out.size() > 0 ? out.get(0) : new JsonObject();
        JsonObject r = new JsonObject();
        if (spec.has("extra")) for (Map.Entry<String, JsonElement> x : spec.getAsJsonObject("extra").entrySet()) r.add(x.getKey(), x.getValue());
        if (spec.has("url_path")) r.add("url_path", spec.get("url_path"));
        r.add("data", shape.equals("data.data") ? o("data", out) : shape.equals("first") ? (out.size() > 0 ? out.get(0) : new JsonObject()) : out);
        return r;
    }

    /** The HTML page of the item of a data/lists.json list whose key field holds the key. */
    private Raw page(String list, String key, String post, String... keyFields) {
        for (JsonElement e : items(list))
            for (String k : keyFields)
                if (!key.isEmpty() && s(e.getAsJsonObject(), k).equals(key))
                    return new Raw(200, "text/html; charset=utf-8", ("<html><body>" + s(e.getAsJsonObject(), post) + "</body></html>").getBytes(StandardCharsets.UTF_8));
        throw new Fail(404, "No such page: " + key);
    }

    // ------------------------------------------------------------------ files

    private Object staticFile(Req q) {
        byte[] b = files.get(q.path);
        // Files the server holds from the start (ODO dumps, ...) lie under data/files/ at their path.
        Path held = dataDir.resolve("files").resolve(q.path).normalize();
        if (b == null && held.startsWith(dataDir.resolve("files")) && Files.isRegularFile(held)) {
            try { b = Files.readAllBytes(held); } catch (IOException e) { throw new Fail(500, "Cannot read " + q.path); }
        }
        String ext = q.path.replaceAll(".*\\.", "").toLowerCase(Locale.ROOT);
        String type = ext.equals("pdf") ? "application/pdf" : ext.matches("png|jpg|jpeg|gif|webp") ? "image/png"
                : ext.equals("json") ? "application/json" : "application/octet-stream";
        if (b != null) return new Raw(200, type, b);
        if (!q.method.equals("GET")) throw new Fail(404, "No such service: " + q.path);
        if (q.path.startsWith("assets/") && ext.matches("png|jpg|jpeg|gif|webp")) return new Raw(200, type, png(q.path));
        if (q.path.startsWith("assets/") && ext.equals("pdf")) return new Raw(200, type, pdf(q.path.replaceAll(".*/", "")));
        throw new Fail(404, "No such file: " + q.path);
    }

    /** A small PNG in a colour taken from the name, so each picture differs. */
    static byte[] png(String name) {
        int w = 96, h = 64, c = name.hashCode();
        byte[] rows = new byte[h * (w * 3 + 1)];
        for (int y = 0, i = 0; y < h; y++) {
            rows[i++] = 0;
            for (int x = 0; x < w; x++) {
                boolean band = ((x / 12 + y / 12) & 1) == 0;
                rows[i++] = (byte) (band ? c : c >> 3);
                rows[i++] = (byte) (band ? c >> 8 : c >> 11);
                rows[i++] = (byte) (band ? c >> 16 : c >> 19);
            }
        }
        Deflater d = new Deflater();
        d.setInput(rows);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] b) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(b);
        for (long v : new long[]{b.length}) out.writeBytes(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
        out.writeBytes(t);
        out.writeBytes(b);
        long v = crc.getValue();
        out.writeBytes(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
    }

    /** A one-page PDF showing the title. */
    static byte[] pdf(String title) {
        String t = title.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String text = "BT /F1 18 Tf 40 780 Td (" + t + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            off[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ------------------------------------------------------------------ helpers

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            j.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return j;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(String s, int def) {
        try { return Integer.parseInt(s.trim()); } catch (Exception e) { return def; }
    }

    static JsonElement json(String s) {
        try { return JsonParser.parseString(s); } catch (RuntimeException e) { return null; }
    }

    static byte[] b64(String s) {
        try { return Base64.getMimeDecoder().decode(s); } catch (IllegalArgumentException e) { throw new Fail(422, "Invalid base64 content"); }
    }

    static String safe(String name) {
        String n = name.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        if (n.isEmpty() || n.startsWith(".")) throw new Fail(422, "Invalid file name");
        return n;
    }

    static String now(String fmt) { return new SimpleDateFormat(fmt, Locale.US).format(new Date()); }

    static String dec(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }
}
