/*
 * Gson adapter for Integer fields. It maps JSON null, an empty string or the text "null" to 0, and
 * otherwise parses the value as an int.
 */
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
 * Reads an empty string or null as 0, so a blank number from the server does not fail the parse.
 */
public class IntegerDefault0Adapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {
    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsString throws on objects and arrays; the catch swallows that so such values fall
        // through to the parse below.
        try {
            if (json.isJsonNull() || "".equals(json.getAsString()) || "null".equals(json.getAsString()))
                return 0;
        } catch (Exception ignore) {
        }
        try {
            // A string is parsed as an int: "42" gives 42, but "12.5", or "3000000000" (beyond int
            // range), throws NumberFormatException. That is rethrown as JsonParseException.
            return json.getAsInt();
        } catch (NumberFormatException e) {
            throw new JsonParseException(e);
        }
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
