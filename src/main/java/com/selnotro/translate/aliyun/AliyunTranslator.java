/*
 * Builds the JSON body for a text translation with auto-detected source language, posts it through
 * Sender with the configured URL, key and secret, and parses the reply into an AliyunResult.
 */
package com.selnotro.translate.aliyun;

import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.translate.aliyun.model.AliyunResult;
import com.google.gson.Gson;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AliyunTranslator {

    public AliyunResult translate(String text, String toLocale) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormatType", "text");
            jsonObject.put("SourceLanguage", "auto");
            jsonObject.put("TargetLanguage", toLocale);
            // The text is URL-encoded with the platform default charset before being placed in the
            // JSON.
            jsonObject.put("SourceText", URLEncoder.encode(text));
            jsonObject.put("Scene", "social");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // When text translation is switched off in AtworkConfig, no request is made and null is
        // returned; callers treat null as failure.
        if (AtworkConfig.openTextTranslate()) {
            String result = Sender.sendPost(AtworkConfig.TEXT_TRANSLATE_SDK.mUrl, jsonObject.toString(), AtworkConfig.TEXT_TRANSLATE_SDK.mKey, AtworkConfig.TEXT_TRANSLATE_SDK.mSecret);
            return new Gson().fromJson(result, AliyunResult.class);
        } else {
            return null;
        }

    }
}
