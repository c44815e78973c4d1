/*
 * The app's HTTP facade: every request goes through the hook handler (URL rewrite, extra headers)
 * and then through one IHttpStrategy, java.net by default or OkHttp when the BeeWorks security
 * setting asks for pinned HTTPS. Results come back as HttpResult, never as thrown exceptions.
 */
package com.selnotro.atwork.api.sdk.net;

import android.text.TextUtils;

import com.selnotro.atwork.api.sdk.net.spi.HookHttpRequestHandler;
import com.selnotro.atwork.api.sdk.net.spi.IHttpStrategy;
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpURLConnectionComponent {

    public static final String end = "\r\n";
    public static final String twoHyphens = "--";
    public static final String boundary = "----W6sFormBoundary7MA4YWxkTrZu0gW";

    /** consecutive socket timeouts, reset by the next accepted response */
    public static int sSTECount;

    /**
     * Created eagerly, so every caller shares the one lazily chosen strategy.
     */
    private static final HttpURLConnectionComponent sInstance = new HttpURLConnectionComponent();

    private IHttpStrategy mHttpStrategy;

    public static HttpURLConnectionComponent getInstance() {
        return sInstance;
    }

    /**
     * The strategy is chosen on first use and kept, so a later change to the BeeWorks setting does
     * not switch strategies.
     */
    IHttpStrategy getHttpStrategy() {
        if (null == mHttpStrategy) {
            mHttpStrategy = useOkHttp() ? new OkHttpConnStrategy() : new HttpUrlConnectionStrategy();
        }
        return mHttpStrategy;
    }

    /**
     * OkHttp is used only when the enabled flag is exactly TRUE; a null security block, null flag
     * or any thrown error falls back to java.net.
     */
    private static boolean useOkHttp() {
        try {
            BeeWorks beeWorks = BeeWorks.getInstance();
            return null != beeWorks.security && null != beeWorks.security.getSecurityHttps()
                    && Boolean.TRUE.equals(beeWorks.security.getSecurityHttps().getEnabled());
        } catch (Throwable e) {
            return false;
        }
    }

    public HttpResult getHttp(String url) {
        return getHttp(url, null);
    }

    public HttpResult getHttp(String url, HashMap<String, String> headers) {
        return getStrategyResult(url, "GET", null, null, null, headers);
    }

    /**
     * No caller headers are passed, but hooked headers are still added.
     */
    public HttpResult deleteHttp(String url) {
        return getStrategyResult(url, "DELETE", null, null, null, null);
    }

    public HttpResult postHttp(String url, String params) {
        return postHttp(url, params, null, null);
    }

    public HttpResult postHttp(String url, String params, Integer readTimeOut) {
        return postHttp(url, params, readTimeOut, null);
    }

    /**
     * Every POST body is labelled application/json, whatever the caller passes as params.
     */
    public HttpResult postHttp(String url, String params, Integer readTimeOut, HashMap<String, String> headers) {
        return getStrategyResult(url, "POST", params, "application/json", readTimeOut, headers);
    }

    /**
     * Only the URL is rewritten here: this path skips the empty-url check and the hooked headers.
     */
    public HttpResult postForMultiFormData(String url, HashMap<String, String> params) {
        return getHttpStrategy().postForMultiFormData(HookHttpRequestHandler.INSTANCE.requestUrl(url), params);
    }

    private HttpResult getStrategyResult(String url, String method, String params, String contentType, Integer readTimeOut, HashMap<String, String> headers) {
        // A null or empty URL returns an exception result without touching the network.
        if (TextUtils.isEmpty(url)) {
            return HttpResult.getInstance().exception("empty url");
        }
        // The headers are hooked against the original URL, before requestUrl rewrites it.
        HashMap<String, String> finalHeaders = hookHeaders(url, headers);
        String finalUrl = HookHttpRequestHandler.INSTANCE.requestUrl(url);
        // GET and DELETE share the bodiless path; every other method here goes to doPostOrPutHttp.
        if ("GET".equals(method) || "DELETE".equals(method)) {
            return getHttpStrategy().doGetOrDeleteHttp(finalUrl, method, readTimeOut, finalHeaders);
        }
        return getHttpStrategy().doPostOrPutHttp(finalUrl, params, method, contentType, readTimeOut, finalHeaders);
    }

    /** the caller's headers plus the hooked ones; a hooked key with several values is sent joined by ", " */
    private static HashMap<String, String> hookHeaders(String url, HashMap<String, String> headers) {
        Map<String, List<String>> hooked = HookHttpRequestHandler.INSTANCE.requestHeader(url, headers);
        // With nothing hooked, the caller's map is returned as is, and may be null.
        if (null == hooked || hooked.isEmpty()) {
            return headers;
        }
        // A copy is made, so the caller's map is left unchanged.
        HashMap<String, String> result = null == headers ? new HashMap<>() : new HashMap<>(headers);
        for (Map.Entry<String, List<String>> entry : hooked.entrySet()) {
            // Hooked keys with null or empty value lists are skipped and keep the caller's value;
            // otherwise the hook wins, so ["a", "b"] is sent as "a, b".
            if (null != entry.getValue() && !entry.getValue().isEmpty()) {
                result.put(entry.getKey(), TextUtils.join(", ", entry.getValue()));
            }
        }
        return result;
    }
}
