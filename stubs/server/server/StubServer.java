// Backend stand-in: a small local HTTP server answering the app's API calls from the state in Store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.Random;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.Store.Fail;
import static server.Store.copy;
import static server.Store.filter;
import static server.Store.num;
import static server.Store.page;
import static server.Store.str;

public class StubServer implements HttpHandler {
    private static final Pattern NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer http;
    private volatile Store store = new Store();
    private volatile Tiku tiku = new Tiku(store);

    private StubServer(HttpServer http) {
        this.http = http;
    }

    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StubServer server = new StubServer(http);
            http.createContext("/", server);
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println("Stand-in server at " + start(Integer.getInteger("chaosw.port", 8360)).url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.lastCode.get(mobile);
        }
    }

    /** Back to the seed data, as a fresh start of the server. */
    public synchronized void reset() {
        store = new Store();
        tiku = new Tiku(store);
    }

    public void markPaid(String orderId) {
        synchronized (store) {
            store.paid.add(orderId);
        }
    }

    /** A lesson or course intro video file as the server serves it. */
    public byte[] video(String path) {
        synchronized (store) {
            if (store.find("lessons", "video", path) == null && store.find("course_info", "intro", path) == null) return null;
            // 262144 bytes (256 KiB) of random data, seeded by the path's hash, so a path always
            // gives the same bytes, but no player can decode them.
            byte[] bytes = new byte[262144];
            new Random(path.hashCode()).nextBytes(bytes);
            return bytes;
        }
    }

    /** The Range header of the last ranged request for a video file. */
    public String lastRange(String path) {
        return ranges.get(path);
    }

    private final Map<String, String> ranges = new java.util.concurrent.ConcurrentHashMap<>();

    /** Serves a video file; a ranged GET is answered 206 with that part, sent in timed pieces as a slow link would. */
    private void serveVideo(HttpExchange ex, String path) throws IOException {
        byte[] file = video(path);
        String range = ex.getRequestHeaders().getFirst("Range");
        if (file == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        int from = 0, to = file.length - 1;
        // Only a single "bytes=from-" or "bytes=from-to" range matches; a suffix range such as
        // "bytes=-500", or several ranges, gets the whole file with 200, unlike a usual HTTP
        // server.
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range == null ? "" : range);
        if (m.matches()) {
            ranges.put(path, range);
            from = Integer.parseInt(m.group(1));
            if (!m.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(m.group(2)));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        }
        ex.getResponseHeaders().set("Content-Type", "video/mp4");
        ex.sendResponseHeaders(m.matches() ? 206 : 200, to - from + 1);
        try (OutputStream os = ex.getResponseBody()) {
            for (int i = from; i <= to; i += 8192) {
                os.write(file, i, Math.min(8192, to - i + 1));
                os.flush();
                // Ranged answers go out at 8192 bytes per 40 ms, about 200 KB a second, so the
                // whole 256 KiB takes 32 pieces, about 1.3 s.
                if (m.matches()) Thread.sleep(40);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1).trim();
        if (path.startsWith("video/")) {
            serveVideo(ex, path);
            return;
        }
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (path.startsWith("pages/")) {
            JsonElement page;
            synchronized (store) {
                page = store.obj("pages").get(path.substring(6));
            }
            out = page == null ? new byte[0] : page.getAsString().getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
            if (page == null) status = 404;
        } else if (path.startsWith("uploads/")) {
            synchronized (store) {
                out = store.uploads.get(path.substring(8));
            }
            type = URLConnection.guessContentTypeFromName(path);
            if (out == null) {
                out = new byte[0];
                status = 404;
            }
        } else {
            JsonObject answer = new JsonObject();
            try {
                Map<String, byte[]> files = new HashMap<>();
                Map<String, String> p = params(ex, files);
                JsonElement data;
                synchronized (store) {
                    data = route(path, p, files);
                }
                answer.addProperty("code", 200);
                answer.addProperty("message", "成功");
                answer.add("data", data);
            } catch (RuntimeException e) {
                if (!(e instanceof Fail)) e.printStackTrace();
                answer.addProperty("code", e instanceof Fail ? ((Fail) e).code : 500);
                answer.addProperty("message", e.getMessage());
            }
            out = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Query, form, JSON and multipart fields in one map; a file part maps its name to the file name, its bytes go to files. */
    private static Map<String, String> params(HttpExchange ex, Map<String, byte[]> files) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = read(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.length == 0) return p;
        if (ct.contains("multipart/")) {
            String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher name = NAME.matcher(h < 0 ? "" : part.substring(0, h));
                if (!name.find()) continue;
                byte[] value = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                Matcher file = FILENAME.matcher(part.substring(0, h));
                if (file.find()) {
                    String key = name.group(1);
                    for (int n = 2; files.containsKey(key); n++) key = name.group(1) + n;
                    p.put(key, file.group(1));
                    files.put(key, value);
                } else {
                    p.put(name.group(1), new String(value, StandardCharsets.UTF_8));
                }
            }
        } else if (ct.contains("json")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String v(Map<String, String> p, String key) {
        String s = p.get(key);
        return s == null ? "" : s.trim();
    }

    private static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 20) throw new Fail(400, "密码须为6到20位");
    }

    private JsonObject loginBean(JsonObject user) {
        JsonObject bean = copy(user, "password");
        JsonObject agency = store.obj("agency");
        for (String k : agency.keySet()) bean.add(k, agency.get(k));
        return bean;
    }

    /** The subjects of the question banks the user bought (a package covers its exam's subjects). */
    private JsonArray boughtSubjects(JsonObject u) {
        Set<String> ids = new HashSet<>();
        for (JsonElement b : store.mine("bought_tiku", u)) {
            JsonObject product = store.find("products", "id", str(b.getAsJsonObject(), "product_id"));
            ids.add(str(product, "subject_id").isEmpty() ? "exam" + str(product, "exam_id") : str(product, "subject_id"));
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("subjects")) {
            JsonObject s = e.getAsJsonObject();
            if (ids.contains(str(s, "id")) || ids.contains("exam" + str(s, "exam_id"))) out.add(s);
        }
        return out;
    }

    /** Banner links to the server's own pages ("pages/...") answered as full addresses. */
    private JsonArray links(JsonArray banners) {
        JsonArray out = new JsonArray();
        for (JsonElement e : banners) {
            JsonObject b = copy(e.getAsJsonObject());
            if (str(b, "link").startsWith("pages/")) b.addProperty("link", url() + str(b, "link"));
            out.add(b);
        }
        return out;
    }

    /** An assessment paper: the items of bought subjects, each carrying the paper's fields. */
    private JsonArray assessPaper(JsonObject u, JsonArray items, String kind, int type, int minutes) {
        Set<String> bought = new HashSet<>();
        for (JsonElement e : boughtSubjects(u)) bought.add(str(e.getAsJsonObject(), "id"));
        JsonArray paper = new JsonArray();
        double total = 0;
        for (JsonElement e : items) {
            if (!bought.contains(str(e.getAsJsonObject(), "subject_Id"))) throw new Fail(400, "您还未购买相关题库");
            total += Double.parseDouble(str(e.getAsJsonObject(), "score"));
            paper.add(copy(e.getAsJsonObject()));
        }
        if (paper.size() == 0) throw new Fail(400, "暂无测评试题");
        String subjectId = str(paper.get(0).getAsJsonObject(), "subject_Id");
        for (JsonElement e : paper) {
            JsonObject item = e.getAsJsonObject();
            item.addProperty("paper_id", num(subjectId, 0));
            item.addProperty("paper_name", str(store.find("subjects", "id", subjectId), "name") + kind);
            item.addProperty("paper_type", type);
            item.addProperty("paper_score", String.valueOf(total));
            item.addProperty("paper_time", minutes);
        }
        return paper;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
    }

    private int nextId(String list) {
        int id = 0;
        for (JsonElement e : store.list(list)) id = Math.max(id, num(str(e.getAsJsonObject(), "id"), 0));
        return id + 1;
    }

    private JsonObject lesson(String id) {
        JsonObject lesson = id.isEmpty() ? null : store.find("lessons", "id", id);
        if (lesson == null) throw new Fail(400, "课时不存在");
        return lesson;
    }

    private JsonObject channel(String id) {
        JsonObject lesson = id.isEmpty() ? null : store.find("lessons", "channel_id", id);
        if (lesson == null) throw new Fail(400, "频道不存在");
        return lesson;
    }

    /** A note or question row with its lesson's name, as the app reads it. */
    private JsonObject withLesson(JsonObject row) {
        JsonObject lesson = new JsonObject();
        lesson.add("name", lesson(str(row, "lesson_id")).get("name"));
        row.add("lesson", lesson);
        return row;
    }

    private JsonObject agreement(Map<String, String> p) {
        JsonObject a = store.find("agreements", "id", v(p, "agreement_log_id"));
        if (a == null || !str(a, "user_id").equals(str(store.user(p), "id"))) throw new Fail(400, "协议不存在");
        return a;
    }

    private JsonElement route(String path, Map<String, String> p, Map<String, byte[]> files) {
        String exam = v(p, "exam_id");
        if (path.matches("live/v2/channels/\\d+/live-status")) {
            p.put("channelId", path.split("/")[3]);
            path = "live/v2/channels/{channelId}/live-status";
        }
        switch (path) {
            case "exam/getExams":
                return store.list("exams");
            case "version/check": {
                JsonObject app = copy(store.obj("app"));
                if (num(v(p, "version"), 0) >= num(str(app, "version"), 0)) throw new Fail(400, "当前已是最新版本");
                // The update served is a short text file, not an installable package.
                store.uploads.putIfAbsent("chaosw.apk", ("chaosw " + str(app, "version")).getBytes(StandardCharsets.UTF_8));
                app.addProperty("url", url() + "uploads/chaosw.apk");
                app.addProperty("agency_id", str(store.obj("agency"), "agency_id"));
                return app;
            }
            case "version/getAgencyImg":
                return store.obj("agency").get("agency_icon");
            case "user/getcode":
                store.sendCode(v(p, "mobile"), v(p, "scene"));
                return null;
            case "user/register": {
                String mobile = v(p, "mobile");
                Store.checkMobile(mobile);
                if (store.find("users", "mobile", mobile) != null) throw new Fail(400, "该手机号已注册");
                checkPassword(v(p, "password"));
                store.checkCode(mobile, "register", v(p, "code"));
                int id = 0;
                for (JsonElement e : store.list("users")) id = Math.max(id, num(str(e.getAsJsonObject(), "id"), 0));
                JsonObject u = new JsonObject();
                u.addProperty("id", String.valueOf(id + 1));
                u.addProperty("mobile", mobile);
                u.addProperty("password", v(p, "password"));
                u.addProperty("user_name", mobile);
                u.addProperty("uuid", "u" + (id + 1));
                store.newToken(u);
                store.list("users").add(u);
                return loginBean(u);
            }
            case "user/login": {
                if (v(p, "username").isEmpty()) throw new Fail(400, "请输入账号");
                JsonObject u = store.find("users", "mobile", v(p, "username"));
                if (u == null) u = store.find("users", "user_name", v(p, "username"));
                if (u == null) throw new Fail(400, "账号不存在");
                if (!str(u, "password").equals(v(p, "password"))) throw new Fail(400, "账号或密码错误");
                store.newToken(u);
                return loginBean(u);
            }
            case "user/findpassword": {
                JsonObject u = store.find("users", "mobile", v(p, "mobile"));
                if (u == null) throw new Fail(400, "该手机号未注册");
                checkPassword(v(p, "password"));
                store.checkCode(v(p, "mobile"), "forgot", v(p, "sms_code"));
                u.addProperty("password", v(p, "password"));
                u.addProperty("token", "");
                return null;
            }
            case "personal/logout":
                store.user(p).addProperty("token", "");
                return null;
            case "course/getCourseList": {
                JsonArray subjects = filter(store.list("subjects"), "exam_id", exam);
                Set<String> ids = new HashSet<>();
                for (JsonElement e : subjects) ids.add(str(e.getAsJsonObject(), "id"));
                JsonArray classes = new JsonArray();
                for (JsonElement e : filter(store.list("classes"), "subject_id", v(p, "subject_id"))) {
                    if (exam.isEmpty() || ids.contains(str(e.getAsJsonObject(), "subject_id"))) classes.add(e);
                }
                JsonObject home = new JsonObject();
                home.add("banner", links(filter(filter(store.list("banners"), "place", "course"), "exam_id", exam)));
                home.add("package", filter(store.list("packages"), "exam_id", exam));
                home.add("subject", subjects);
                home.add("class", page(classes, num(v(p, "page"), 1), num(v(p, "limit"), 10)));
                return home;
            }
            case "tkproduct/gettiku": {
                JsonObject home = page(filter(store.list("products"), "exam_id", exam), num(v(p, "page"), 1), num(v(p, "limit"), 10));
                home.add("banner", links(filter(filter(store.list("banners"), "place", "tiku"), "exam_id", exam)));
                return home;
            }
            case "user/getInfo":
                return store.mine("messages", store.user(p));
            case "personal/learning": {
                JsonObject u = store.user(p);
                JsonObject learning = new JsonObject();
                learning.add("course", store.mine("class_records", u));
                learning.add("tiku", store.mine("tiku_records", u));
                return learning;
            }
            case "personal/upload": {
                JsonObject u = store.user(p);
                byte[] bytes = files.get("file");
                if (bytes == null) throw new Fail(400, "请选择文件");
                String name = (store.uploads.size() + 1) + "_" + v(p, "file").replaceAll("[^A-Za-z0-9._-]", "_");
                store.uploads.put(name, bytes);
                JsonObject pic = new JsonObject();
                pic.addProperty("fileUrl", url() + "uploads/" + name);
                if ("user".equals(v(p, "type"))) u.add("head_pic", pic.get("fileUrl"));
                return pic;
            }
            case "personal/updateMobile": {
                JsonObject u = store.user(p);
                String id = str(u, "id");
                if (num(v(p, "step"), 0) == 1) {
                    if (!str(u, "mobile").equals(v(p, "mobile"))) throw new Fail(400, "原手机号不正确");
                    store.checkCode(v(p, "mobile"), "captcha", v(p, "sms_code"));
                    store.mobileChecked.add(id);
                    return null;
                }
                if (num(v(p, "step"), 0) != 2) throw new Fail(400, "参数错误");
                String mobile = v(p, "new_mobile");
                if (!str(u, "mobile").isEmpty() && !store.mobileChecked.contains(id)) throw new Fail(400, "请先验证原手机号");
                Store.checkMobile(mobile);
                if (store.find("users", "mobile", mobile) != null) throw new Fail(400, "该手机号已被使用");
                store.checkCode(mobile, "captcha", v(p, "new_sms_code"));
                if (str(u, "user_name").equals(str(u, "mobile"))) u.addProperty("user_name", mobile);
                u.addProperty("mobile", mobile);
                store.mobileChecked.remove(id);
                return null;
            }
            case "personal/reviseInfo": {
                JsonObject u = store.user(p);
                if (p.containsKey("realname")) {
                    if (v(p, "realname").isEmpty()) throw new Fail(400, "请输入名字");
                    u.addProperty("real_name", v(p, "realname"));
                } else if (p.containsKey("email")) {
                    if (!v(p, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "邮箱格式不正确");
                    u.addProperty("email", v(p, "email"));
                } else {
                    throw new Fail(400, "没有要修改的内容");
                }
                return null;
            }
            case "personal/updatePass": {
                JsonObject u = store.user(p);
                if (!str(u, "password").equals(v(p, "pass"))) throw new Fail(400, "原密码错误");
                checkPassword(v(p, "newpass"));
                if (!v(p, "newpass").equals(v(p, "repass"))) throw new Fail(400, "新密码与确认密码不一致");
                u.addProperty("password", v(p, "newpass"));
                return null;
            }
            case "personal/about_us":
                return store.obj("about");
            case "personal/help_centre":
                return store.obj("help");
            case "personal/feedback": {
                if (v(p, "content").isEmpty()) throw new Fail(400, "请输入您宝贵的意见");
                JsonObject f = new JsonObject();
                f.addProperty("mobile", v(p, "mobile"));
                f.addProperty("content", v(p, "content"));
                f.addProperty("time", System.currentTimeMillis());
                store.list("feedback").add(f);
                return null;
            }
            // Assessments: first, full and phase assessment, history
            case "exam/getExamsSubject": {
                JsonArray exams = new JsonArray();
                for (JsonElement e : boughtSubjects(store.user(p))) {
                    JsonObject sub = e.getAsJsonObject(), exam1 = null, child = new JsonObject();
                    for (JsonElement x : exams) if (str(x.getAsJsonObject(), "id").equals(str(sub, "exam_id"))) exam1 = x.getAsJsonObject();
                    if (exam1 == null) {
                        for (JsonElement x : store.list("exams")) for (JsonElement c : x.getAsJsonObject().getAsJsonArray("children"))
                            if (str(c.getAsJsonObject(), "id").equals(str(sub, "exam_id"))) exam1 = copy(c.getAsJsonObject());
                        exam1.add("children", new JsonArray());
                        exams.add(exam1);
                    }
                    child.add("id", sub.get("id"));
                    child.add("name", sub.get("name"));
                    exam1.getAsJsonArray("children").add(child);
                }
                return exams;
            }
            case "assess/test": {
                JsonObject u = store.user(p);
                boolean first = num(str(u, "is_assess"), 0) == 0;
                return assessPaper(u, filter(store.list("assess_items"), "subject_Id", v(p, "id")), first ? "首次测评" : "全真测评", first ? 6 : 8, 30);
            }
            case "assess/knowledge": {
                JsonArray sections = new JsonArray();
                for (JsonElement e : boughtSubjects(store.user(p))) {
                    JsonObject sub = e.getAsJsonObject(), section = new JsonObject();
                    section.add("subject_id", sub.get("id"));
                    section.add("title", sub.get("name"));
                    section.add("knowledge", filter(store.list("assess_knowledge"), "subject_id", str(sub, "id")));
                    sections.add(section);
                }
                return sections;
            }
            case "assess/knowledge_items": {
                Set<String> ids = new HashSet<>(Arrays.asList(v(p, "ids").split(",")));
                JsonArray items = new JsonArray();
                for (JsonElement e : store.list("assess_items")) if (ids.contains(str(e.getAsJsonObject(), "knowledge_id"))) items.add(e);
                return assessPaper(store.user(p), items, "阶段测评", 7, 0);
            }
            case "assess/submit": {
                JsonObject u = store.user(p), r = new JsonObject();
                JsonArray answers = JsonParser.parseString(v(p, "data")).getAsJsonArray();
                int right = 0;
                for (JsonElement a : answers) if ("1".equals(str(a.getAsJsonObject(), "correct"))) right++;
                JsonObject sub = store.find("subjects", "id", v(p, "subject_id"));
                int type = num(v(p, "paper_type"), 0);
                r.addProperty("id", store.list("assess_records").size() + 1);
                r.addProperty("user_id", str(u, "id"));
                r.addProperty("paper_type", type);
                r.addProperty("paper_id", num(v(p, "paper_id"), 0));
                r.addProperty("name", (sub == null ? "" : str(sub, "name")) + (type == 6 ? "首次测评" : type == 7 ? "阶段测评" : "全真测评"));
                r.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                r.addProperty("score", v(p, "score"));
                r.addProperty("paper_score", v(p, "paper_score"));
                r.addProperty("use_time", num(v(p, "use_time"), 0));
                r.addProperty("right_num", right);
                r.addProperty("error_num", answers.size() - right);
                r.addProperty("right_rate", answers.size() == 0 ? "0%" : 100 * right / answers.size() + "%");
                r.add("answers", answers);
                store.list("assess_records").add(r);
                if (type == 6) u.addProperty("is_assess", 1);
                return new JsonObject();
            }
            case "exam/assess":
                store.user(p).addProperty("is_assess", 1);
                return null;
            case "assess/history": {
                JsonArray mine = filter(store.mine("assess_records", store.user(p)), "paper_type", v(p, "type")), newest = new JsonArray();
                for (int i = mine.size() - 1; i >= 0; i--) newest.add(copy(mine.get(i).getAsJsonObject(), "answers"));
                return page(newest, num(v(p, "page"), 1), 10);
            }
            case "assess/statistics": {
                JsonObject r = null, result = new JsonObject(), complete = new JsonObject();
                for (JsonElement e : store.mine("assess_records", store.user(p))) if (str(e.getAsJsonObject(), "id").equals(v(p, "id"))) r = e.getAsJsonObject();
                if (r == null) throw new Fail(400, "测评记录不存在");
                complete.add("error_num", r.get("error_num"));
                complete.add("right_num", r.get("right_num"));
                complete.add("u_score", r.get("score"));
                complete.add("score", r.get("paper_score"));
                complete.add("time", r.get("use_time"));
                JsonArray items = new JsonArray();
                for (JsonElement a : r.getAsJsonArray("answers")) {
                    JsonObject ans = a.getAsJsonObject(), item = copy(store.find("assess_items", "id", str(ans, "item_id")));
                    item.add("u_answer", ans.get("answer"));
                    item.add("u_score", ans.get("score"));
                    item.addProperty("u_correct", num(str(ans, "correct"), 0));
                    items.add(item);
                }
                result.add("complete", complete);
                result.add("items", items);
                return result;
            }
            // Notes, questions and live lessons
            case "note/get_list": {
                JsonArray notes = new JsonArray();
                for (JsonElement e : filter(store.mine("notes", store.user(p)), "class_id", v(p, "classId"))) notes.add(withLesson(e.getAsJsonObject()));
                return page(notes, num(v(p, "page"), 1), 10);
            }
            case "note/write": {
                JsonObject u = store.user(p);
                JsonObject lesson = lesson(v(p, "lessonId"));
                if (v(p, "content").isEmpty()) throw new Fail(400, "请输入笔记内容");
                JsonObject n = new JsonObject();
                n.addProperty("id", nextId("notes"));
                n.addProperty("user_id", str(u, "id"));
                n.add("lesson_id", lesson.get("id"));
                n.add("class_id", lesson.get("class_id"));
                n.addProperty("content", v(p, "content"));
                n.addProperty("duration", num(v(p, "pos"), 0));
                n.addProperty("create_time", now());
                n.addProperty("update_time", now());
                store.list("notes").add(n);
                return null;
            }
            case "note/edit": {
                JsonObject n = store.find("notes", "id", v(p, "id"));
                if (n == null || !str(n, "user_id").equals(str(store.user(p), "id"))) throw new Fail(400, "笔记不存在");
                if (v(p, "content").isEmpty()) throw new Fail(400, "请输入笔记内容");
                n.addProperty("content", v(p, "content"));
                n.addProperty("update_time", now());
                return null;
            }
            case "note/remove": {
                Set<String> ids = new HashSet<>(java.util.Arrays.asList(v(p, "ids").split(",")));
                String me = str(store.user(p), "id");
                for (java.util.Iterator<JsonElement> it = store.list("notes").iterator(); it.hasNext(); ) {
                    JsonObject n = it.next().getAsJsonObject();
                    if (str(n, "user_id").equals(me) && ids.contains(str(n, "id"))) it.remove();
                }
                return null;
            }
            case "mycourse/getUserClassLesson": {
                JsonArray out = new JsonArray();
                for (JsonElement e : store.mine("class_records", store.user(p))) {
                    JsonObject c = new JsonObject();
                    c.add("class_id", e.getAsJsonObject().get("class_id"));
                    c.add("class_name", e.getAsJsonObject().get("product_name"));
                    c.add("lesson", filter(store.list("lessons"), "class_id", str(c, "class_id")));
                    out.add(c);
                }
                return out;
            }
            case "askanswer/get_list": {
                JsonArray qs = new JsonArray();
                for (JsonElement e : filter(store.mine("questions", store.user(p)), "class_id", v(p, "classId"))) {
                    JsonObject q = e.getAsJsonObject();
                    if (v(p, "is_reply").isEmpty() || v(p, "is_reply").equals(q.getAsJsonArray("answers").size() > 0 ? "1" : "0")) qs.add(withLesson(q));
                }
                return page(qs, num(v(p, "page"), 1), 10);
            }
            case "askanswer/add": {
                JsonObject u = store.user(p);
                if (v(p, "content").isEmpty()) throw new Fail(400, "请填写提问内容");
                JsonObject lesson = lesson(v(p, "lessonId"));
                JsonObject q = new JsonObject();
                q.addProperty("id", nextId("questions"));
                q.addProperty("user_id", str(u, "id"));
                q.add("lesson_id", lesson.get("id"));
                q.add("class_id", lesson.get("class_id"));
                q.addProperty("content", v(p, "content"));
                q.addProperty("create_time", now());
                JsonArray images = new JsonArray();
                for (Map.Entry<String, byte[]> f : files.entrySet()) {
                    if (!f.getKey().startsWith("file[]")) continue;
                    String name = (store.uploads.size() + 1) + "_" + v(p, f.getKey()).replaceAll("[^A-Za-z0-9._-]", "_");
                    store.uploads.put(name, f.getValue());
                    JsonObject img = new JsonObject();
                    img.addProperty("path", url() + "uploads/" + name);
                    images.add(img);
                }
                q.add("images", images);
                q.add("answers", new JsonArray());
                store.list("questions").add(q);
                return null;
            }
            case "mycourse/live_lesson": {
                JsonArray out = new JsonArray();
                for (JsonElement e : store.mine("live_classes", store.user(p))) {
                    JsonObject c = e.getAsJsonObject();
                    c.add("lesson", filter(store.list("lessons"), "class_id", str(c, "id")));
                    out.add(c);
                }
                return out;
            }
            // ---- My courses, lessons, play logs, class records, ratings, downloads
            case "mycourse/getCourse": {
                JsonObject u = store.user(p);
                JsonArray out = new JsonArray();
                for (JsonElement e : store.mine("bought", u)) {
                    JsonObject b = e.getAsJsonObject(), c = copy(b);
                    boolean pkg = "package".equals(str(b, "type"));
                    JsonObject item = store.find(pkg ? "packages" : "classes", "id", str(b, "id"));
                    c.addProperty("name", str(item, "name"));
                    c.addProperty("img", str(item, "img"));
                    JsonObject rec = pkg ? null : record(u, str(b, "id"));
                    c.addProperty("rate", rec == null ? "0%" : str(rec, "rate"));
                    c.addProperty("lesson_id", rec == null ? 0 : num(str(rec, "last_learn_lesson"), 0));
                    c.addProperty("lesson_name", rec == null ? "" : str(rec, "last_lesson_name"));
                    out.add(c);
                }
                return out;
            }
            case "mycourse/getPackageClass": {
                JsonObject u = store.user(p);
                if (filter(filter(store.mine("bought", u), "type", "package"), "id", v(p, "package_id")).size() == 0) throw new Fail(403, "您未购买该套餐");
                Map<String, JsonObject> subjects = new java.util.LinkedHashMap<>();
                for (JsonElement e : filter(store.list("package_classes"), "package_id", v(p, "package_id"))) {
                    JsonObject c = store.find("classes", "id", str(e.getAsJsonObject(), "class_id"));
                    String sid = str(c, "subject_id");
                    if (!subjects.containsKey(sid)) {
                        JsonObject s = new JsonObject();
                        s.addProperty("subjectName", str(store.find("subjects", "id", sid), "name"));
                        s.add("classList", new JsonArray());
                        subjects.put(sid, s);
                    }
                    JsonObject row = new JsonObject(), rec = record(u, str(c, "id"));
                    for (String k : new String[]{"id", "name", "img"}) row.add(k, c.get(k));
                    row.addProperty("type", "class");
                    row.addProperty("rate", rec == null ? "0%" : str(rec, "rate"));
                    row.addProperty("lesson_id", rec == null ? "0" : str(rec, "last_learn_lesson"));
                    row.addProperty("lesson_name", rec == null ? "" : str(rec, "last_lesson_name"));
                    subjects.get(sid).getAsJsonArray("classList").add(row);
                }
                JsonArray out = new JsonArray();
                for (JsonObject s : subjects.values()) out.add(s);
                return out;
            }
            case "play/video": {
                JsonObject u = store.user(p);
                String classId = v(p, "class_id");
                if (!owned(u).contains(classId)) throw new Fail(403, "您未购买该课程");
                JsonArray lessons = filter(store.list("lessons"), "class_id", classId);
                JsonObject current = store.find("lessons", "id", v(p, "lesson_id"));
                if (current == null || !str(current, "class_id").equals(classId)) {
                    JsonObject rec = record(u, classId);
                    current = rec == null ? null : store.find("lessons", "id", str(rec, "last_learn_lesson"));
                }
                if (current == null && lessons.size() > 0) current = lessons.get(0).getAsJsonObject();
                String year = p.containsKey("year") ? v(p, "year") : str(current, "year");
                JsonArray byYear = filter(lessons, "year", year);
                String teacher = p.containsKey("teacher") ? v(p, "teacher") : str(current, "teacher_id");
                if (filter(byYear, "teacher_id", teacher).size() == 0 && byYear.size() > 0) teacher = str(byYear.get(0).getAsJsonObject(), "teacher_id");
                JsonArray catalog = new JsonArray(), years = new JsonArray();
                for (JsonElement e : filter(byYear, "teacher_id", teacher)) catalog.add(lessonRow(u, e.getAsJsonObject()));
                if (current == null || !catalog.contains(lessonRow(u, current)))
                    current = catalog.size() == 0 ? null : store.find("lessons", "id", str(catalog.get(0).getAsJsonObject(), "id"));
                List<String> seen = new ArrayList<>();
                for (JsonElement e : lessons) {
                    String y = str(e.getAsJsonObject(), "year");
                    if (seen.contains(y)) continue;
                    seen.add(y);
                    JsonObject yb = new JsonObject();
                    yb.addProperty("year", num(y, 0));
                    JsonArray ts = new JsonArray();
                    List<String> tseen = new ArrayList<>();
                    for (JsonElement t : filter(lessons, "year", y)) {
                        JsonObject l = t.getAsJsonObject();
                        if (tseen.contains(str(l, "teacher_id"))) continue;
                        tseen.add(str(l, "teacher_id"));
                        JsonObject tb = new JsonObject();
                        tb.add("teacher_id", l.get("teacher_id"));
                        tb.add("teach_name", l.get("teacher_name"));
                        ts.add(tb);
                    }
                    yb.add("teacher", ts);
                    years.add(yb);
                }
                JsonObject play = new JsonObject();
                play.addProperty("class_id", classId);
                play.addProperty("class_name", str(store.find("classes", "id", classId), "name"));
                play.addProperty("type", v(p, "type"));
                play.addProperty("current_year", num(year, 0));
                play.addProperty("teacher_id", num(teacher, 0));
                play.addProperty("current_lesson_id", current == null ? 0 : num(str(current, "id"), 0));
                play.addProperty("current_lesson_name", current == null ? "" : str(current, "name"));
                play.addProperty("current_already_time", current == null ? 0 : pos(u, str(current, "id")));
                play.addProperty("video_url", current == null || str(current, "video").isEmpty() ? "" : url() + str(current, "video"));
                play.addProperty("lesson_review_type", store.find("class_reviews", "key", str(u, "id") + "|" + classId) == null ? 0 : 1);
                play.addProperty("live_status", 0);
                play.add("catalog", catalog);
                play.add("year", years);
                return play;
            }
            case "play/get_video":
            case "play/get_down_url": {
                JsonObject l = store.find("lessons", "id", v(p, "lesson_id"));
                if (l == null) throw new Fail(404, "课时不存在");
                boolean free = path.equals("play/get_video") && num(str(l, "is_free"), 0) == 1;
                JsonObject u = free && v(p, "token").isEmpty() ? null : store.user(p);
                if (!free && !owned(u).contains(str(l, "class_id")) && !owns(u, "class", str(l, "class_id"))) throw new Fail(403, "您未购买该课程");
                if (str(l, "video").isEmpty()) throw new Fail(400, "该课时暂无视频");
                JsonObject res = new JsonObject();
                res.addProperty("video_url", url() + str(l, "video"));
                res.addProperty("already_time", u == null ? 0 : pos(u, str(l, "id")));
                res.add("duration", l.get("all_time"));
                res.add("teacher_id", l.get("teacher_id"));
                return res;
            }
            case "play/get_live_lesson": {
                JsonObject l = store.find("lessons", "id", v(p, "lesson_id"));
                if (l == null || !owned(store.user(p)).contains(str(l, "class_id"))) throw new Fail(403, "您未购买该课程");
                return copy(l, "video", "year");
            }
            case "play/playLog": {
                JsonObject u = store.user(p);
                JsonObject l = store.find("lessons", "id", v(p, "lessonId"));
                if (l == null || !owned(u).contains(str(l, "class_id"))) throw new Fail(403, "您未购买该课程");
                String key = str(u, "id") + "|" + str(l, "id");
                JsonObject log = store.find("play_logs", "key", key);
                if (log == null) {
                    log = new JsonObject();
                    log.addProperty("key", key);
                    log.addProperty("user_id", str(u, "id"));
                    log.add("lesson_id", l.get("id"));
                    store.list("play_logs").add(log);
                }
                log.addProperty("pos", num(v(p, "pos"), 0));
                JsonObject rec = record(u, str(l, "class_id"));
                if (rec == null) {
                    JsonObject c = store.find("classes", "id", str(l, "class_id"));
                    rec = new JsonObject();
                    rec.addProperty("user_id", str(u, "id"));
                    rec.add("class_id", c.get("id"));
                    rec.add("product_name", c.get("name"));
                    rec.add("product_img", c.get("img"));
                    rec.addProperty("type", "class");
                    store.list("class_records").add(rec);
                }
                int watched = 0, all = 0;
                for (JsonElement e : filter(store.list("lessons"), "class_id", str(l, "class_id"))) {
                    all++;
                    if (store.find("play_logs", "key", str(u, "id") + "|" + str(e.getAsJsonObject(), "id")) != null) watched++;
                }
                rec.addProperty("rate", watched * 100 / all + "%");
                rec.add("last_learn_lesson", l.get("id"));
                rec.addProperty("last_learn_time", num(v(p, "pos"), 0));
                rec.add("last_lesson_name", l.get("name"));
                return new JsonObject();
            }
            case "mycourse/classes":
                return page(store.mine("class_records", store.user(p)), num(v(p, "page"), 1), 10);
            case "mycourse/delete": {
                String uid = str(store.user(p), "id");
                List<String> ids = java.util.Arrays.asList(v(p, "ids").split(","));
                JsonArray recs = store.list("class_records");
                for (int i = recs.size() - 1; i >= 0; i--)
                    if (str(recs.get(i).getAsJsonObject(), "user_id").equals(uid) && ids.contains(str(recs.get(i).getAsJsonObject(), "class_id"))) recs.remove(i);
                return new JsonObject();
            }
            case "mycourse/review": {
                JsonObject u = store.user(p);
                JsonObject l = store.find("lessons", "id", v(p, "lessonId"));
                if (l == null || !owned(u).contains(str(l, "class_id"))) throw new Fail(403, "您未购买该课程");
                if (v(p, "content").isEmpty()) throw new Fail(400, "请输入评价");
                if (num(v(p, "courseRating"), 0) <= 0 || num(v(p, "teacherRating"), 0) <= 0) throw new Fail(400, "请为课程和老师评分");
                String key = str(u, "id") + "|" + str(l, "class_id");
                if (store.find("class_reviews", "key", key) != null) throw new Fail(400, "您已评价过该课程");
                JsonObject r = new JsonObject();
                r.addProperty("key", key);
                r.addProperty("user_id", num(str(u, "id"), 0));
                r.add("class_id", l.get("class_id"));
                r.addProperty("classRating", num(v(p, "courseRating"), 0));
                r.addProperty("teacherRating", num(v(p, "teacherRating"), 0));
                r.addProperty("content", v(p, "content"));
                r.addProperty("status", "1");
                store.list("class_reviews").add(r);
                return new JsonObject();
            }
            case "mycourse/getClassReview": {
                JsonObject r = store.find("class_reviews", "key", str(store.user(p), "id") + "|" + v(p, "classId"));
                if (r == null) throw new Fail(404, "暂无评价");
                return copy(r, "key");
            }
            // Messages and agreements
            case "user/setRead": {
                JsonObject u = store.user(p);
                for (JsonElement e : filter(filter(store.list("messages"), "user_id", str(u, "id")), "id", v(p, "id")))
                    e.getAsJsonObject().addProperty("is_read", 1);
                return null;
            }
            case "user/noticeDel": {
                String user = str(store.user(p), "id");
                if (!v(p, "param").startsWith("[")) throw new Fail(400, "请选择要删除的消息");
                Set<String> ids = new HashSet<>();
                for (JsonElement e : JsonParser.parseString(v(p, "param")).getAsJsonArray()) ids.add(str(e.getAsJsonObject(), "id"));
                JsonArray messages = store.list("messages");
                for (int i = messages.size() - 1; i >= 0; i--) {
                    JsonObject m = messages.get(i).getAsJsonObject();
                    if (str(m, "user_id").equals(user) && ids.contains(str(m, "id"))) messages.remove(i);
                }
                return null;
            }
            case "mycourse/agreement_list": {
                JsonObject list = new JsonObject();
                list.add("list", store.mine("agreements", store.user(p)));
                return list;
            }
            case "mycourse/agreement":
                return agreement(p);
            case "mycourse/sign_agreement": {
                JsonObject a = agreement(p);
                if (str(a, "is_sign").equals("1")) throw new Fail(400, "协议已签署");
                if (v(p, "realName").isEmpty() || v(p, "idCard").isEmpty()) throw new Fail(400, "请填写真实姓名和身份证号");
                Store.checkMobile(v(p, "mobile"));
                a.addProperty("realname", v(p, "realName"));
                a.addProperty("id_card", v(p, "idCard"));
                a.addProperty("phone", v(p, "mobile"));
                a.addProperty("is_sign", 1);
                a.addProperty("sign_time", String.valueOf(System.currentTimeMillis() / 1000));
                return null;
            }
            case "mycourse/relearn": {
                JsonObject a = agreement(p);
                if (!str(a, "is_sign").equals("1") || !str(a, "is_relearn_qualification").equals("1")) throw new Fail(400, "该协议不能申请重学");
                if (!str(a, "is_relearn").equals("0") && !str(a, "is_relearn").equals("3")) throw new Fail(400, "正在审核中");
                if (files.get("file") == null || files.get("file").length == 0) throw new Fail(400, "请上传考试结果");
                if (num(v(p, "exam_time"), 0) <= 0) throw new Fail(400, "请选择考试日期");
                String name = (store.uploads.size() + 1) + "_relearn_" + str(a, "id");
                store.uploads.put(name, files.get("file"));
                a.addProperty("exam_time", v(p, "exam_time"));
                a.addProperty("exam_result", url() + "uploads/" + name);
                a.addProperty("is_relearn", 1);
                return null;
            }

            // The Polyv live service: its channels are the live lessons' channels
            case "live/inner/v3/sdk/verify":
                channel(v(p, "channelId"));
                return null;
            case "live/v2/channels/{channelId}/live-status":
                // "status,scene": live while the lesson's state is live (1); every channel here is a normal ("alone") live
                return new JsonPrimitive((num(str(channel(v(p, "channelId")), "live_type"), 0) == 1 ? "live" : "end") + ",alone");

            // Question bank: chapters, papers, practice records, favourites, wrong questions, error reports
            case "tkproduct/knowledge":
                return tiku.knowledge(p);
            case "chapter/get_list":
                return tiku.chapterItems(p);
            case "chapter/submit":
                return tiku.submit(p, false);
            case "tkproduct/getPaperList":
                return tiku.paperList(p);
            case "paper/detail":
                return tiku.paperDetail(p);
            case "paper/getInfo":
                return tiku.paperItems(p);
            case "paper/submit":
                return tiku.submit(p, true);
            case "record/statistics":
                return tiku.statistics(p);
            case "record/get_knowledge":
                return tiku.records(p, "knowledge");
            case "record/get_paper":
                return tiku.records(p, "paper");
            case "record/delete":
                tiku.deleteRecords(p);
                return null;
            case "favorite/add":
            case "favorite/cancel":
                tiku.favorite(p, path.endsWith("add"));
                return null;
            case "favorite/get_list":
                return tiku.favorites(p);
            case "wrong_item/countInfo":
                return tiku.wrongCount(p);
            case "wrong_item/get_list":
                return tiku.wrongList(p);
            case "wrong_item/remove":
                tiku.removeWrong(p);
                return null;
            case "user/recovery":
                tiku.recovery(p, files);
                return null;
            case "user/getCorrectItemList":
                return tiku.corrections(p);
            case "Mytiku/get_list":
                return tiku.myTiku(p);
            // Courses, buying, orders and coupons
            case "tkproduct/getPackageList":
                return page(filter(store.list("packages"), "exam_id", exam), num(v(p, "page"), 1), 10);
            case "course/detail": {
                boolean pkg = "package".equals(v(p, "type"));
                JsonObject c = store.find(pkg ? "packages" : "classes", "id", v(p, "id"));
                if (c == null) throw new Fail(400, "课程不存在");
                JsonArray classes = new JsonArray();
                for (JsonElement e : filter(store.list("package_classes"), "package_id", pkg ? v(p, "id") : "-"))
                    classes.add(store.find("classes", "id", str(e.getAsJsonObject(), "class_id")));
                String classId = !pkg ? v(p, "id") : !v(p, "classId").isEmpty() ? v(p, "classId") : str(classes.get(0).getAsJsonObject(), "id");
                JsonObject cls = store.find("classes", "id", classId), info = store.find("course_info", "class_id", classId);
                JsonArray lessons = filter(store.list("lessons"), "class_id", classId), teachers = new JsonArray();
                for (JsonElement e : lessons) {
                    JsonObject t = store.find("teachers", "id", str(e.getAsJsonObject(), "teacher_id"));
                    if (!teachers.contains(t)) teachers.add(t);
                }
                String teacher = v(p, "teacherId").isEmpty() ? str(teachers.get(0).getAsJsonObject(), "id") : v(p, "teacherId");
                JsonObject d = copy(info, "class_id", "intro");
                d.addProperty("id", v(p, "id"));
                d.addProperty("type", pkg ? "package" : "class");
                d.addProperty("title", str(c, "name"));
                d.addProperty("price", str(c, "price"));
                if (pkg) d.addProperty("desc", str(c, "desc"));
                d.addProperty("video_url", url() + str(info, "intro"));
                d.addProperty("class_id", classId);
                d.addProperty("class_name", str(cls, "name"));
                d.addProperty("teacher_id", teacher);
                d.addProperty("isMember", owns(store.optUser(p), pkg ? "package" : "class", v(p, "id")) ? 1 : 0);
                d.add("classes", classes);
                d.add("teachers", teachers);
                d.add("lessons", filter(lessons, "teacher_id", teacher));
                return d;
            }
            case "course/get_review": {
                Set<String> ids = new HashSet<>();
                ids.add(v(p, "id"));
                if ("package".equals(v(p, "type"))) {
                    ids.clear();
                    for (JsonElement e : filter(store.list("package_classes"), "package_id", v(p, "id"))) ids.add(str(e.getAsJsonObject(), "class_id"));
                }
                JsonObject me = store.optUser(p);
                JsonArray list = new JsonArray();
                for (JsonElement e : store.list("reviews")) {
                    JsonObject r = copy(e.getAsJsonObject(), "user_id");
                    if (!ids.contains(str(r, "class_id"))) continue;
                    JsonArray diggs = filter(store.list("review_diggs"), "review_id", str(r, "id"));
                    r.addProperty("digg", diggs.size());
                    r.addProperty("is_digg", me != null && filter(diggs, "user_id", str(me, "id")).size() > 0 ? 1 : 0);
                    list.add(r);
                }
                return page(list, num(v(p, "page"), 1), 10);
            }
            case "course/upvote": {
                String user = str(store.user(p), "id");
                if (store.find("reviews", "id", v(p, "id")) == null) throw new Fail(400, "评论不存在");
                JsonArray diggs = store.list("review_diggs");
                for (JsonElement e : filter(filter(diggs, "review_id", v(p, "id")), "user_id", user)) {
                    diggs.remove(e);
                    return null;
                }
                JsonObject like = new JsonObject();
                like.addProperty("review_id", v(p, "id"));
                like.addProperty("user_id", user);
                diggs.add(like);
                return null;
            }
            case "course/Share": {
                if (store.find("classes", "id", v(p, "class_id")) == null) throw new Fail(400, "课程不存在");
                JsonObject share = new JsonObject();
                share.addProperty("img", url() + "share/class/" + v(p, "class_id"));
                return share;
            }
            case "buy/order": {
                JsonObject u = store.user(p), g = goods(v(p, "type"), v(p, "id"));
                JsonObject o = new JsonObject();
                o.addProperty("productName", str(g, "name"));
                o.addProperty("productImg", str(g, "img"));
                o.addProperty("deadline", deadline());
                o.addProperty("price", str(g, "price"));
                JsonArray ok = new JsonArray(), no = new JsonArray();
                for (JsonElement e : store.mine("coupons", u)) {
                    JsonObject c = e.getAsJsonObject();
                    if (couponState(c) != 1) continue;
                    c.addProperty("time_text", "至" + str(c, "end_date"));
                    (money(str(g, "price")).compareTo(money(str(c, "min_use_price"))) >= 0 ? ok : no).add(c);
                }
                o.add("coupons", ok);
                o.add("uncoupons", no);
                return o;
            }
            case "order/checkPayMode": {
                JsonArray modes = new JsonArray();
                modes.add("alipay");
                modes.add("wechat");
                return modes;
            }
            case "buy/createOrder": {
                JsonObject u = store.user(p), g = goods(v(p, "type"), v(p, "id"));
                BigDecimal price = money(str(g, "price")), off = BigDecimal.ZERO;
                JsonObject coupon = v(p, "couponId").isEmpty() ? null : store.find("coupons", "id", v(p, "couponId"));
                if (coupon != null) {
                    if (!str(coupon, "user_id").equals(str(u, "id")) || couponState(coupon) != 1) throw new Fail(400, "优惠券不可用");
                    if (price.compareTo(money(str(coupon, "min_use_price"))) < 0) throw new Fail(400, "未达到优惠券使用金额");
                    off = money(str(coupon, "amount")).min(price);
                    coupon.addProperty("used", 1);
                }
                JsonObject o = new JsonObject();
                String now = orderTime();
                o.addProperty("sn", "SN" + System.currentTimeMillis() + store.list("orders").size());
                o.addProperty("user_id", str(u, "id"));
                o.addProperty("target_type", v(p, "type"));
                o.addProperty("target_id", v(p, "id"));
                o.addProperty("title", str(g, "name"));
                o.addProperty("goods_name", str(g, "name"));
                o.addProperty("img", str(g, "img"));
                o.addProperty("goods_img", str(g, "img"));
                o.addProperty("goods_price", str(g, "price"));
                o.addProperty("goods_subject", str(g, "subject"));
                o.addProperty("price", plain(price.subtract(off)));
                o.addProperty("coupon_id", coupon == null ? "" : str(coupon, "id"));
                o.addProperty("coupon_amount", plain(off));
                o.addProperty("deadline", deadline());
                o.addProperty("create_time", now);
                o.addProperty("update_time", now);
                o.addProperty("status", price.compareTo(off) <= 0 ? "paid" : "created");
                if (price.compareTo(off) <= 0) boughtTiku(o);
                store.list("orders").add(o);
                return copy(o, "user_id");
            }
            case "buy/pay": {
                JsonObject o = order(p);
                if (!"created".equals(str(o, "status"))) throw new Fail(400, "订单不可支付");
                JsonObject pay = new JsonObject();
                pay.addProperty("sn", str(o, "sn"));
                if ("alipay".equals(v(p, "type"))) {
                    // The pay info is a plain, unsigned string, and the WeChat url points back to
                    // this server, so no payment provider is reached and nothing is charged; an
                    // order becomes paid only through markPaid, or at once when a coupon covers
                    // its whole price.
                    pay.addProperty("info", "out_trade_no=" + str(o, "sn") + "&total_amount=" + str(o, "price") + "&subject=" + str(o, "goods_name"));
                } else if ("wechat".equals(v(p, "type"))) {
                    pay.addProperty("url", url() + "wxpay/" + str(o, "sn"));
                    pay.addProperty("referer", url());
                } else {
                    throw new Fail(400, "不支持的支付方式");
                }
                JsonObject record = copy(pay);
                record.addProperty("type", v(p, "type"));
                store.list("payments").add(record);
                return pay;
            }
            case "buy/queryOrder": {
                if (!"paid".equals(str(order(p), "status"))) throw new Fail(400, "订单未支付");
                return null;
            }
            case "order/get_list": {
                JsonArray list = new JsonArray();
                String user = str(store.user(p), "id");
                for (int i = store.list("orders").size() - 1; i >= 0; i--) {
                    JsonObject o = settle(store.list("orders").get(i).getAsJsonObject());
                    if (str(o, "user_id").equals(user) && str(o, "status").equals(v(p, "status"))) list.add(copy(o, "user_id"));
                }
                return page(list, num(v(p, "page"), 1), 10);
            }
            case "order/cancelOrder": {
                JsonObject o = order(p);
                if (!"created".equals(str(o, "status"))) throw new Fail(400, "订单不可取消");
                o.addProperty("status", "cancelled");
                o.addProperty("update_time", orderTime());
                JsonObject coupon = store.find("coupons", "id", str(o, "coupon_id"));
                if (coupon != null) coupon.addProperty("used", 0);
                return null;
            }
            case "order/detail": {
                JsonObject o = order(p), d = new JsonObject(), coupon = store.find("coupons", "id", str(o, "coupon_id"));
                d.add("order", copy(o, "user_id"));
                d.add("coupon", coupon == null ? new JsonObject() : copy(coupon, "user_id", "end_date"));
                d.add("refund", new JsonArray());
                return d;
            }
            case "order/coupon_list": {
                JsonArray list = new JsonArray();
                for (JsonElement e : store.mine("coupons", store.user(p))) {
                    JsonObject c = e.getAsJsonObject();
                    c.addProperty("time_text", "至" + str(c, "end_date"));
                    if (v(p, "type").startsWith(couponState(c) + ",")) list.add(c);
                }
                return page(list, num(v(p, "page"), 1), 10);
            }
            case "tkproduct/getPackageSubject": {
                JsonObject product = store.find("products", "id", v(p, "package_id"));
                if (product == null) throw new Fail(400, "套餐不存在");
                return filter(store.list("subjects"), "exam_id", str(product, "exam_id"));
            }
            default:
                throw new Fail(404, "接口不存在: " + path);
        }
    }

    /** The class ids the user owns, bought alone or in a package. */
    private Set<String> owned(JsonObject u) {
        Set<String> ids = new HashSet<>();
        if (u == null) return ids;
        for (JsonElement e : store.mine("live_classes", u)) ids.add(str(e.getAsJsonObject(), "id"));
        for (JsonElement e : store.mine("bought", u)) {
            JsonObject b = e.getAsJsonObject();
            if (!"package".equals(str(b, "type"))) ids.add(str(b, "id"));
            else for (JsonElement c : filter(store.list("package_classes"), "package_id", str(b, "id"))) ids.add(str(c.getAsJsonObject(), "class_id"));
        }
        return ids;
    }

    private JsonObject record(JsonObject u, String classId) {
        for (JsonElement e : filter(store.list("class_records"), "user_id", str(u, "id")))
            if (str(e.getAsJsonObject(), "class_id").equals(classId)) return e.getAsJsonObject();
        return null;
    }

    /** Seconds the user last reached in a lesson (0 if never played). */
    private int pos(JsonObject u, String lessonId) {
        JsonObject log = store.find("play_logs", "key", str(u, "id") + "|" + lessonId);
        return log == null ? 0 : num(str(log, "pos"), 0);
    }

    private JsonObject lessonRow(JsonObject u, JsonObject lesson) {
        JsonObject l = copy(lesson, "video", "year");
        l.addProperty("is_free", 1);
        l.addProperty("already_time", pos(u, str(l, "id")));
        return l;
    }

    // Courses, buying, orders and coupons

    /** An order's create, pay and cancel times, to the second. */
    private static String orderTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The order paid outside the app (server.markPaid) is paid. */
    private JsonObject settle(JsonObject o) {
        if ("created".equals(str(o, "status")) && store.paid.contains(str(o, "sn"))) {
            o.addProperty("status", "paid");
            o.addProperty("paid_time", orderTime());
            o.add("update_time", o.get("paid_time"));
            boughtTiku(o);
        }
        return o;
    }

    /** A paid question-bank order adds its product to the user's bought question banks, valid for the product's months. */
    private void boughtTiku(JsonObject o) {
        if (!"tiku".equals(str(o, "target_type"))) return;
        JsonObject b = new JsonObject();
        b.addProperty("user_id", str(o, "user_id"));
        b.addProperty("product_id", str(o, "target_id"));
        JsonObject product = store.find("products", "id", str(o, "target_id"));
        b.addProperty("end_time", LocalDate.now().plusMonths(num(str(product, "validity"), 0)).toString());
        store.list("bought_tiku").add(b);
    }

    private JsonObject order(Map<String, String> p) {
        JsonObject o = store.find("orders", "sn", v(p, "sn"));
        if (o == null || !str(o, "user_id").equals(str(store.user(p), "id"))) throw new Fail(400, "订单不存在");
        return settle(o);
    }

    /** Whether the user has a paid order for the course, or for a package holding the class. */
    private boolean owns(JsonObject user, String type, String id) {
        if (user == null) return false;
        for (JsonElement e : filter(store.list("orders"), "user_id", str(user, "id"))) {
            JsonObject o = settle(e.getAsJsonObject());
            if (!"paid".equals(str(o, "status"))) continue;
            if (str(o, "target_type").equals(type) && str(o, "target_id").equals(id)) return true;
            if ("class".equals(type) && "package".equals(str(o, "target_type"))
                    && filter(filter(store.list("package_classes"), "package_id", str(o, "target_id")), "class_id", id).size() > 0) return true;
        }
        return false;
    }

    /** A course, package or question-bank product as sold: name, img, price, subject. */
    private JsonObject goods(String type, String id) {
        JsonObject g = store.find("package".equals(type) ? "packages" : "class".equals(type) ? "classes" : "tiku".equals(type) ? "products" : "-", "id", id);
        if (g == null) throw new Fail(400, "商品不存在");
        g = copy(g);
        JsonObject subject = store.find("subjects", "id", str(g, "subject_id"));
        g.addProperty("subject", subject == null ? "" : str(subject, "name"));
        return g;
    }

    /** 1 to use, 2 used, 3 expired. */
    private static int couponState(JsonObject c) {
        if (num(str(c, "used"), 0) == 1) return 2;
        return str(c, "end_date").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0 ? 3 : 1;
    }

    private static BigDecimal money(String s) {
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static String plain(BigDecimal d) {
        return d.stripTrailingZeros().toPlainString();
    }

    private static String deadline() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 365L * 86400000));
    }
}
