/*
 * Calls the Google Cloud Translation v2 endpoint for one text with the API key set by init. The
 * configured translate URL, when there is one, replaces the public endpoint. The reply's first
 * translation is returned; a network failure or an unreadable reply gives null.
 */
package com.selnotro.translate.google;

import android.text.TextUtils;

import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;
import com.selnotro.translate.google.model.ResultResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteTranslator {

    private static final String sTranslateUrl = "https://translation.googleapis.com/language/translate/v2";

    /**
     * One shared instance, so a key set through setKey applies to every caller.
     */
    private static final RemoteTranslator sInstance = new RemoteTranslator();

    private String mKey = "";

    public static RemoteTranslator getInstance() {
        return sInstance;
    }

    public void setKey(String key) {
        // A null key is stored as "", so URLEncoder.encode in translate never gets null.
        mKey = key == null ? "" : key;
    }

    public ResultResponse translate(String text, String fromLocale, String toLocale) {
        String baseUrl = sTranslateUrl;
        // The configured URL replaces the public endpoint only when the config exists and its URL
        // is non-empty.
        if (AtworkConfig.TEXT_TRANSLATE_SDK != null && !TextUtils.isEmpty(AtworkConfig.TEXT_TRANSLATE_SDK.mUrl)) {
            baseUrl = AtworkConfig.TEXT_TRANSLATE_SDK.mUrl;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("q", text);
            body.put("target", toLocale);
            // When no source language is given, the field is left out. The service then detects
            // the language and reports it in detectedSourceLanguage.
            if (!TextUtils.isEmpty(fromLocale)) {
                body.put("source", fromLocale);
            }
            // "text" asks the service to treat the input as plain text rather than HTML.
            body.put("format", "text");
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json; charset=utf-8");
            // The key travels URL-encoded as the "key" query parameter of the base URL.
            String url = baseUrl + "?key=" + URLEncoder.encode(mKey, "UTF-8");
            HttpResult result = HttpURLConnectionComponent.getInstance().postHttp(url, body.toString(), null, headers);
            if (!result.isNetSuccess()) {
                return null;
            }
            // Gson maps {"data":{"translations":[...]}}. If any level is missing, the field stays
            // null and the check below returns null.
            Reply reply = new Gson().fromJson(result.result, Reply.class);
            if (reply == null || reply.data == null || reply.data.translations == null || reply.data.translations.isEmpty()) {
                return null;
            }
            // One text is sent per request, so only the first translation is used.
            return reply.data.translations.get(0);
        } catch (JSONException | JsonParseException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static class Reply {
        @SerializedName("data")
        Data data;
    }

    private static class Data {
        @SerializedName("translations")
        List<ResultResponse> translations;
    }
}
