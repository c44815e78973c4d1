/*
 * Stand-in for the Matomo Android SDK (not served by a registry): sends each hit as a GET to the
 * tracking endpoint with the Matomo HTTP tracking parameters (idsite, rec, uid and the hit's own
 * ones), one at a time on a background thread; a hit that fails is dropped.
 */
package org.matomo.sdk;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Tracker {

    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor();

    private final String mApiUrl;

    private final int mSiteId;

    private String mUserId;

    Tracker(String apiUrl, int siteId) {
        mApiUrl = apiUrl;
        mSiteId = siteId;
    }

    public Tracker setUserId(String userId) {
        mUserId = userId;
        return this;
    }

    /** The URL the hit with these parameters goes to. */
    public String hitUrl(Map<String, String> params) {
        StringBuilder url = new StringBuilder(mApiUrl).append(mApiUrl.contains("?") ? "&" : "?")
                .append("idsite=").append(mSiteId).append("&rec=1");
        if (null != mUserId) {
            url.append("&uid=").append(encode(mUserId));
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (null != param.getValue()) {
                url.append('&').append(param.getKey()).append('=').append(encode(param.getValue()));
            }
        }
        return url.toString();
    }

    public void track(Map<String, String> params) {
        String url = hitUrl(params);
        SENDER.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception ignored) {
                // analytics never disturbs the app
            }
        });
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
