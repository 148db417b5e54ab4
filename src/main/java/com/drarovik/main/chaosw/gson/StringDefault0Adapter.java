package com.drarovik.main.chaosw.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Reads any JSON value into a String field: a number or boolean as its text, an object or array
 * as its JSON, so a loosely typed server field does not fail the parse.
 */
public class StringDefault0Adapter implements JsonSerializer<String>, JsonDeserializer<String> {
    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // For example, 12 becomes "12", true becomes "true", and {"a":1} becomes that JSON text.
        return json.isJsonPrimitive() ? json.getAsString() : json.toString();
    }

    @Override
    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
        // Always writes a JSON string, so a field read from a number goes back out quoted.
        return new JsonPrimitive(src);
    }
}
