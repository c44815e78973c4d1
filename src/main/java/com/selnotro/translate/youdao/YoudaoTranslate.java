/*
 * Builds a signed Youdao open-API translation URL and fetches it off the main thread, then reports
 * the first translation or null to a listener. translate first calls getTranslateUrl, which reads
 * credentials and an optional base URL from the BeeWorks config, adds a fresh UUID salt and an MD5
 * signature, and URL-encodes the query. getTranlateLanguage then issues the GET on a shared thread
 * pool and parses the JSON in onPostExecute.
 */
package com.selnotro.translate.youdao;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.velbevan.threadGear.AsyncTaskThreadPool;
import com.selnotro.atwork.api.sdk.chat.TranslateLanguageResponse;
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent;
import com.selnotro.atwork.api.sdk.util.NetGsonHelper;
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks;
import com.selnotro.atwork.infrastructure.model.translate.TextTranslateSdk;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.infrastructure.utils.encryption.MD5Utils;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;
import com.selnotro.translate.OnResultListener;
import com.selnotro.translate.TranslateStrategy;
import com.youdao.sdk.app.YouDaoApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

public class YoudaoTranslate implements TranslateStrategy{

    private static final String sTranslateUrl = "https://openapi.youdao.com";

    @Override
    public void init(Context context, String key) {
        YouDaoApplication.init(context, key);
    }

    @Override
    public void translate(String query, String fromLanguage, String translateLanguage, OnResultListener listener) {
        String translateUrl = getTranslateUrl(query, translateLanguage);
        getTranlateLanguage(translateUrl, listener);
    }

    public String getTranslateUrl(String query, String translateLanguage) {
        TextTranslateSdk textTranslateSdk = AtworkConfig.TEXT_TRANSLATE_SDK;
        String translateUrl = "";
        String appSecret;
        String appId;
        // The configured credentials and URL are used only when both the SDK setting and the
        // BeeWorks translate config exist; otherwise appId and appSecret are empty strings and the
        // default host is used.
        if (textTranslateSdk != null && BeeWorks.getInstance().config.beeWorkTextTranslate != null) {
            appId = BeeWorks.getInstance().config.beeWorkTextTranslate.mYoudao.mAppId;
            appSecret = BeeWorks.getInstance().config.beeWorkTextTranslate.mYoudao.mAppSecret;
            translateUrl = BeeWorks.getInstance().config.beeWorkTextTranslate.mYoudao.mTranslateUrl;
        } else {
            appId = "";
            appSecret = "";
        }
        // An empty configured URL also falls back to the default host.
        String baseUrl = TextUtils.isEmpty(translateUrl) ? sTranslateUrl : translateUrl;
        String urlFormat = baseUrl + "/api?q=%s&from=auto&to=%s&appKey=%s&salt=%s&sign=%s";
        // A new salt on every call makes each signature differ, even for the same query.
        String salt = UUID.randomUUID().toString();
        // sign = md5(appKey + query + salt + appSecret), signed over the raw query
        String sign = MD5Utils.encoderByMd5(appId + query + salt + appSecret).toLowerCase();
        String encodedQuery = new String();
        try {
            // URLEncoder writes spaces as "+", so they are turned into "%20": "hello world"
            // becomes "hello%20world".
            encodedQuery = URLEncoder.encode(query, "UTF-8").replaceAll("\\+", "%20");
            // Colons and slashes are restored, so "a%2Fb%3Ac" goes back to "a/b:c" in the URL.
            encodedQuery = encodedQuery.replaceAll("%3A", ":").replaceAll("%2F", "/");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, encodedQuery stays empty and the URL carries no q value.
            e.printStackTrace();
        }
        // The arguments must stay in placeholder order: q, to, appKey, salt, sign.
        return String.format(urlFormat, encodedQuery, translateLanguage, appId, salt, sign);
    }

    public void getTranlateLanguage(String translateUrl, OnResultListener listener) {
        new AsyncTask<Void, Void, HttpResult>() {
            @Override
            protected HttpResult doInBackground(Void... params) {
                return HttpURLConnectionComponent.getInstance().getHttp(translateUrl);
            }

            @Override
            protected void onPostExecute(HttpResult httpResult) {
                // The listener is called exactly once on the main thread. It gets the first
                // translation string, or null on network failure, unparsable JSON or an empty
                // translation list.
                if(httpResult.isNetSuccess()) {
                    TranslateLanguageResponse translationLanguageResponse = NetGsonHelper.fromNetJson(httpResult.result, TranslateLanguageResponse.class);
                    if(translationLanguageResponse == null || ListUtil.isEmpty(translationLanguageResponse.translation)) {
                        listener.onResult(null);
                    } else {
                        listener.onResult(translationLanguageResponse.translation.get(0));
                    }
                } else {
                    listener.onResult(null);
                }
            }
        }.executeOnExecutor(AsyncTaskThreadPool.getInstance());
    }

}
