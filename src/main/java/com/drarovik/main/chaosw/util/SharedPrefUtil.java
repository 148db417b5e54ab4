/*
 * Singleton over one private preferences file, offering JSON-backed object and list storage
 * through Gson alongside plain typed getters and setters.
 */
package com.drarovik.main.chaosw.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's preferences; objects are kept as JSON.
 */
public class SharedPrefUtil {
    private static final String NAME = "chaosw";
    private static final SharedPrefUtil INSTANCE = new SharedPrefUtil();
    private final Gson gson = new Gson();

    public static SharedPrefUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The preferences are looked up on each call from the application context, so nothing is
     * cached here.
     */
    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public <T> T read(String key, Class<T> clazz) {
        String json = sp().getString(key, null);
        // A missing key gives null; otherwise Gson rebuilds an instance of clazz from the stored
        // JSON.
        return json == null ? null : gson.fromJson(json, clazz);
    }

    public <T> List<T> readList(String key, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        String json = sp().getString(key, null);
        // Each array element is converted separately with clazz, because a plain List class token
        // would lose the element type. A missing key gives an empty list, and a stored value that
        // is not a JSON array fails to parse.
        if (json != null)
            for (JsonElement e : new JsonParser().parse(json).getAsJsonArray())
                list.add(gson.fromJson(e, clazz));
        return list;
    }

    public void write(String key, Object value) {
        // write stores JSON, so write("k", "abc") saves the text with quotes; read such keys back
        // with read, not getString. apply() updates the in-memory values at once and writes to
        // disk later.
        sp().edit().putString(key, gson.toJson(value)).apply();
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as "".
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void putBool(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
