/*
 * Reads and writes values in a named private SharedPreferences file. A missing string reads as
 * "", a string list is kept as a JSON array.
 */
package com.selnotro.atwork.infrastructure.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Each call looks the file up by name. Writes use apply, so the new value can be read at once
 * while the disk write happens in the background.
 */
public class PreferencesUtils {

    private static SharedPreferences sp(Context context, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String spName, String key, String value) {
        sp(context, spName).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String spName, String key) {
        // Defaults to "", so a missing key and a stored empty string read the same.
        return getString(context, spName, key, "");
    }

    public static String getString(Context context, String spName, String key, String defaultValue) {
        return sp(context, spName).getString(key, defaultValue);
    }

    public static void putInt(Context context, String spName, String key, int value) {
        sp(context, spName).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String spName, String key, int defaultValue) {
        return sp(context, spName).getInt(key, defaultValue);
    }

    public static void putLong(Context context, String spName, String key, long value) {
        sp(context, spName).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String spName, String key, long defaultValue) {
        return sp(context, spName).getLong(key, defaultValue);
    }

    public static void putBoolean(Context context, String spName, String key, boolean value) {
        sp(context, spName).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String spName, String key, boolean defaultValue) {
        return sp(context, spName).getBoolean(key, defaultValue);
    }

    public static void putStringList(Context context, String spName, String key, List<String> value) {
        // A null list stores null, which SharedPreferences treats as removing the key, so
        // getStringList then returns an empty list.
        putString(context, spName, key, null == value ? null : new Gson().toJson(value));
    }

    /**
     * Never null: nothing stored reads as an empty list.
     */
    public static List<String> getStringList(Context context, String spName, String key) {
        String value = getString(context, spName, key);
        // An empty stored string reads as an empty list.
        if (StringUtils.isEmpty(value)) {
            return new ArrayList<>();
        }
        // Text that is not a JSON array of strings makes Gson throw, and nothing here catches it,
        // unlike JsonUtil.fromJson; the TypeToken makes the elements come back as strings.
        return new Gson().fromJson(value, new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void remove(Context context, String spName, String key) {
        // Removing a missing key does nothing.
        sp(context, spName).edit().remove(key).apply();
    }
}
