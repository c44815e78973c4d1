/*
 * Gson in one place. fromJson gives null for text that does not parse.
 */
package com.selnotro.atwork.infrastructure.utils;

import com.google.gson.Gson;

import java.util.List;

/**
 * Static helpers around one shared Gson instance; nothing here holds per-call state, so the
 * methods can be called from any thread.
 */
public class JsonUtil {

    /**
     * Gson instances are thread-safe, so one instance serves every caller.
     */
    private static final Gson sGson = new Gson();

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    /**
     * Writes the same JSON as toJson; reading it back needs a TypeToken, because the element type
     * is not recorded.
     */
    public static <T> String toJsonList(List<T> list) {
        return sGson.toJson(list);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Catching Exception covers malformed text and JSON whose shape does not fit clazz
            // alike.
            return sGson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
