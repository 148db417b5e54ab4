// Backend stand-in: a small local HTTP server answering the app's API calls from the state in Store.
package server;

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
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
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
    private final Tiku tiku = new Tiku(store);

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
                    p.put(name.group(1), file.group(1));
                    files.put(name.group(1), value);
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

    private JsonElement route(String path, Map<String, String> p, Map<String, byte[]> files) {
        String exam = v(p, "exam_id");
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
            default:
                throw new Fail(404, "接口不存在: " + path);
        }
    }
}
