/*
 * Answers a Cordova call with a result object, sent to the page as the object's JSON.
 */
package com.selnotro.atwork.utils;

import com.google.gson.Gson;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a result, serialised by one shared Gson into a JSON object, to a Cordova callback as
 * success or error.
 */
public class CordovaHelper {

    private static final Gson GSON = new Gson();

    public static void doSuccess(Object result, CallbackContext callbackContext) {
        try {
            // JSON that is not an object, such as an array, makes the parse throw; the call is
            // then answered with an error carrying the exception message.
            callbackContext.success(new JSONObject(GSON.toJson(result)));
        } catch (JSONException e) {
            callbackContext.error(e.getMessage());
        }
    }

    public static void doError(Object result, CallbackContext callbackContext) {
        try {
            callbackContext.error(new JSONObject(GSON.toJson(result)));
        } catch (JSONException e) {
            callbackContext.error(e.getMessage());
        }
    }
}
