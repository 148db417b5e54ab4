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

    private JsonObject agreement(Map<String, String> p) {
        JsonObject a = store.find("agreements", "id", v(p, "agreement_log_id"));
        if (a == null || !str(a, "user_id").equals(str(store.user(p), "id"))) throw new Fail(400, "协议不存在");
        return a;
    }

    private JsonElement route(String path, Map<String, String> p, Map<String, byte[]> files) {
        String exam = v(p, "exam_id");
        switch (path) {
            case "exam/getExams":
                return store.list("exams");
            case "version/check": {
                JsonObject app = copy(store.obj("app"));
                if (num(v(p, "version"), 0) >= num(str(app, "version"), 0)) throw new Fail(400, "当前已是最新版本");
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
            default:
                throw new Fail(404, "接口不存在: " + path);
        }
    }
}
