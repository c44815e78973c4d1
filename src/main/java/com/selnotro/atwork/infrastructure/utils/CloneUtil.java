/*
 * Deep copies of data objects, through a JSON round trip of the object's own class.
 */
package com.selnotro.atwork.infrastructure.utils;

import com.google.gson.Gson;

public class CloneUtil {

    private static final Gson GSON = new Gson();

    @SuppressWarnings("unchecked")
    public static <T> T cloneFrom(T source) {
        if (source == null) {
            return null;
        }
        return (T) GSON.fromJson(GSON.toJson(source), source.getClass());
    }
}
