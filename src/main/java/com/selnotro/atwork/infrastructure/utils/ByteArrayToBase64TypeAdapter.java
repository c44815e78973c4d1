/*
 * Lets Gson write byte arrays as Base64 text and read them back.
 */
package com.selnotro.atwork.infrastructure.utils;

import android.util.Base64;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Each byte[] field is carried as one JSON string holding its Base64 form, so the payload stays
 * plain text.
 */
public class ByteArrayToBase64TypeAdapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {

    @Override
    public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // NO_WRAP matches the way serialize writes the text, as a single run with no line
            // breaks.
            return Base64.decode(json.getAsString(), Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            // Android's Base64.decode throws IllegalArgumentException on bad input; wrapping it
            // lets Gson report an ordinary parse failure instead.
            throw new JsonParseException(e);
        }
    }

    @Override
    public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
        // Example: the bytes 1, 2, 3 become the string "AQID"; NO_WRAP keeps longer arrays on one
        // line with no trailing newline.
        return new JsonPrimitive(Base64.encodeToString(src, Base64.NO_WRAP));
    }
}
