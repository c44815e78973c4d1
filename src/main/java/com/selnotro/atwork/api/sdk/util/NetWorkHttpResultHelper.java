/*
 * Reads the common envelope fields ("status", "result") out of a raw server reply.
 */
package com.selnotro.atwork.api.sdk.util;

import android.text.TextUtils;

import org.json.JSONObject;

public class NetWorkHttpResultHelper {

    /** the reply's "status", or -1 when the reply is empty or not a JSON object */
    public static int getResultStatus(String result) {
        if (TextUtils.isEmpty(result)) {
            return -1;
        }
        try {
            return new JSONObject(result).optInt("status", -1);
        } catch (Exception e) {
            return -1;
        }
    }

    /** the reply's "result" as text (an object or array as its JSON), or "" when absent */
    public static String getResultText(String result) {
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        try {
            Object value = new JSONObject(result).opt("result");
            return null == value || JSONObject.NULL.equals(value) ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
