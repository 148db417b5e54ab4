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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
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
    private final Store store = new Store();

    private StubServer(HttpServer http) {
        this.http = http;
    }

    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StubServer server = new StubServer(http);
            http.createContext("/", server);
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

    public void markPaid(String orderId) {
        synchronized (store) {
            store.paid.add(orderId);
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1).trim();
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (path.startsWith("uploads/")) {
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
        JsonObject lesson = id.isEmpty() ? null : store.find("lesson_videos", "id", id);
        if (lesson == null) throw new Fail(400, "课时不存在");
        return lesson;
    }

    private JsonObject channel(String id) {
        JsonObject lesson = id.isEmpty() ? null : store.find("lesson_videos", "channel_id", id);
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
                if (num(v(p, "version"), 0) > num(str(app, "version"), 0)) app.addProperty("version", v(p, "version"));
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
                home.add("banner", filter(filter(store.list("banners"), "place", "course"), "exam_id", exam));
                home.add("package", filter(store.list("packages"), "exam_id", exam));
                home.add("subject", subjects);
                home.add("class", page(classes, num(v(p, "page"), 1), num(v(p, "limit"), 10)));
                return home;
            }
            case "tkproduct/gettiku": {
                JsonObject home = page(filter(store.list("products"), "exam_id", exam), num(v(p, "page"), 1), num(v(p, "limit"), 10));
                home.add("banner", filter(filter(store.list("banners"), "place", "tiku"), "exam_id", exam));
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
            // Notes, questions and live lessons (issues 9 and 11)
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
            case "play/get_video": {
                JsonObject lesson = lesson(v(p, "lesson_id"));
                JsonObject play = new JsonObject();
                play.addProperty("video_url", url() + str(lesson, "video_url"));
                play.add("duration", lesson.get("all_time"));
                return play;
            }
            case "mycourse/getUserClassLesson": {
                JsonArray out = new JsonArray();
                for (JsonElement e : store.mine("class_records", store.user(p))) {
                    JsonObject c = new JsonObject();
                    c.add("class_id", e.getAsJsonObject().get("class_id"));
                    c.add("class_name", e.getAsJsonObject().get("product_name"));
                    c.add("lesson", filter(store.list("lesson_videos"), "class_id", str(c, "class_id")));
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
                    c.add("lesson", filter(store.list("lesson_videos"), "class_id", str(c, "id")));
                    out.add(c);
                }
                return out;
            }
            // The Polyv live service (issue 11): its channels are the live lessons' channels
            case "live/inner/v3/sdk/verify":
                channel(v(p, "channelId"));
                return null;
            case "live/v2/channels/{channelId}/live-status":
                // "status,scene": live while the lesson's state is live (1); every channel here is a normal ("alone") live
                return new JsonPrimitive((num(str(channel(v(p, "channelId")), "live_type"), 0) == 1 ? "live" : "end") + ",alone");
            default:
                throw new Fail(404, "接口不存在: " + path);
        }
    }
}
