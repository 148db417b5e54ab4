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
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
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
        } else if (path.startsWith("videos/")) {
            // Courses (issues 6 and 7): the intro and lesson videos, small files it serves itself.
            out = ("stand-in video " + path).getBytes(StandardCharsets.UTF_8);
            type = "video/mp4";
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
            // Courses, buying, orders and coupons (issues 6 and 7)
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
                d.addProperty("video_url", url() + "videos/" + str(info, "intro"));
                d.addProperty("class_id", classId);
                d.addProperty("class_name", str(cls, "name"));
                d.addProperty("teacher_id", teacher);
                d.addProperty("isMember", owns(me(p), pkg ? "package" : "class", v(p, "id")) ? 1 : 0);
                d.add("classes", classes);
                d.add("teachers", teachers);
                d.add("lessons", filter(lessons, "teacher_id", teacher));
                return d;
            }
            case "play/get_video": {
                JsonObject l = store.find("lessons", "id", v(p, "lesson_id"));
                if (l == null) throw new Fail(400, "课时不存在");
                if (num(str(l, "is_free"), 0) != 1 && !owns(me(p), "class", str(l, "class_id"))) throw new Fail(400, "请购买");
                JsonObject play = new JsonObject();
                play.addProperty("video_url", url() + "videos/" + str(l, "id") + ".mp4");
                play.add("duration", l.get("all_time"));
                play.add("teacher_id", l.get("teacher_id"));
                play.addProperty("already_time", 0);
                return play;
            }
            case "course/get_review": {
                Set<String> ids = new HashSet<>();
                ids.add(v(p, "id"));
                if ("package".equals(v(p, "type"))) {
                    ids.clear();
                    for (JsonElement e : filter(store.list("package_classes"), "package_id", v(p, "id"))) ids.add(str(e.getAsJsonObject(), "class_id"));
                }
                JsonObject me = me(p);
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
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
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
                store.list("orders").add(o);
                return copy(o, "user_id");
            }
            case "buy/pay": {
                JsonObject o = order(p);
                if (!"created".equals(str(o, "status"))) throw new Fail(400, "订单不可支付");
                JsonObject pay = new JsonObject();
                pay.addProperty("sn", str(o, "sn"));
                if ("alipay".equals(v(p, "type"))) {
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

    // Courses, buying, orders and coupons (issues 6 and 7)
    private JsonObject me(Map<String, String> p) {
        return v(p, "token").isEmpty() ? null : store.find("users", "token", v(p, "token"));
    }

    /** The order paid outside the app (server.markPaid) is paid. */
    private JsonObject settle(JsonObject o) {
        if ("created".equals(str(o, "status")) && store.paid.contains(str(o, "sn"))) {
            o.addProperty("status", "paid");
            o.addProperty("paid_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        return o;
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
