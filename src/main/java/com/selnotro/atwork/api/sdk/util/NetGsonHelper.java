/*
 * Parses server and Cordova JSON into model classes with Gson; a body that does not parse gives
 * null rather than an exception, so callers can attach whatever came back to their HttpResult.
 */
package com.selnotro.atwork.api.sdk.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.StringReader;

public class NetGsonHelper {

    private static final Gson sGson = new Gson();

    public static <T> T fromNetJson(String json, Class<T> clazz) {
        return fromNetJson(json, false, clazz);
    }

    /**
     * @param lenient also accept relaxed JSON (unquoted names, single quotes)
     */
    public static <T> T fromNetJson(String json, boolean lenient, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            if (lenient) {
                JsonReader reader = new JsonReader(new StringReader(json));
                reader.setLenient(true);
                return sGson.fromJson(reader, clazz);
            }
            return sGson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** the first argument of a Cordova call, given as the raw JSON array text */
    public static <T> T fromCordovaJson(String rawArgs, Class<T> clazz) {
        if (TextUtils.isEmpty(rawArgs)) {
            return null;
        }
        try {
            return fromCordovaJson(new JSONArray(rawArgs), clazz);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** the first argument of a Cordova call */
    public static <T> T fromCordovaJson(JSONArray args, Class<T> clazz) {
        if (null == args || 0 == args.length()) {
            return null;
        }
        Object first = args.opt(0);
        if (null == first) {
            return null;
        }
        return fromNetJson(first.toString(), clazz);
    }
}
