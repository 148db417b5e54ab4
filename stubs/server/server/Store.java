// Backend stand-in: the stand-in server's in-memory data, seeded from seed.json and changed by the calls.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

class Store {
    /** A failed call: answered as {code, message}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final JsonObject db = load();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> lastCode = new HashMap<>();
    final Set<String> mobileChecked = new HashSet<>();
    final Set<String> paid = new HashSet<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();

    private static JsonObject load() {
        File f = new File("stubs/server/seed.json");
        if (!f.isFile()) f = new File(System.getProperty("chaosw.seed", "seed.json"));
        try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    JsonObject obj(String name) {
        return db.getAsJsonObject(name);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(String s, int def) {
        try {
            return (int) Double.parseDouble(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The items whose key equals value; all of them when value is empty. */
    static JsonArray filter(JsonArray items, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (value == null || value.isEmpty() || str(e.getAsJsonObject(), key).equals(value)) out.add(e);
        }
        return out;
    }

    static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) c.remove(k);
        return c;
    }

    static JsonObject page(JsonArray items, int page, int limit) {
        JsonObject p = new JsonObject();
        JsonArray list = new JsonArray();
        for (int i = Math.max(page - 1, 0) * limit; i < items.size() && list.size() < limit; i++) list.add(items.get(i));
        p.addProperty("count", items.size());
        p.addProperty("page_total", Math.max(1, (items.size() + limit - 1) / limit));
        p.add("list", list);
        return p;
    }

    /** The user's own rows of a list, without the user_id column. */
    JsonArray mine(String list, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : filter(list(list), "user_id", str(user, "id"))) out.add(copy(e.getAsJsonObject(), "user_id"));
        return out;
    }

    /** The user of the request's token, or null for a guest or an unknown token. */
    JsonObject optUser(Map<String, String> p) {
        String token = p.get("token");
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    JsonObject user(Map<String, String> p) {
        JsonObject u = optUser(p);
        if (u == null) throw new Fail(501, "登录已失效，请重新登录");
        return u;
    }

    String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        return token;
    }

    static void checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
    }

    void sendCode(String mobile, String scene) {
        checkMobile(mobile);
        boolean known = find("users", "mobile", mobile) != null;
        if ("register".equals(scene) && known) throw new Fail(400, "该手机号已注册");
        if ("forgot".equals(scene) && !known) throw new Fail(400, "该手机号未注册");
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(mobile + "|" + scene, code);
        lastCode.put(mobile, code);
        // The code is only printed to standard output and kept in memory; no text message is sent
        // as the real service would.
        System.out.println("[SMS to " + mobile + "] " + scene + " code: " + code);
    }

    void checkCode(String mobile, String scene, String code) {
        String key = mobile + "|" + scene;
        if (code == null || !code.equals(codes.get(key))) throw new Fail(400, "验证码错误");
        codes.remove(key);
    }
}
