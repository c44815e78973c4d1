/*
 * Building and reading URLs: query parameters set or read, path segments appended, a scheme
 * added when one is missing, and the {{key}} placeholders of the app's web addresses filled with
 * the logged-in user's and organisation's values.
 */
package com.selnotro.atwork.infrastructure.utils;

import android.content.Context;
import android.net.Uri;

import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;

import java.util.Map;

public class UrlHandleHelper {

    private static final String KEY_WATERMARK_ENABLE = "watermark_enable";

    /**
     * The URL with the parameter set to the value, replacing any earlier value; a null value
     * leaves the URL as it is.
     */
    public static String addParam(String url, String key, Object value) {
        if (url == null || key == null || value == null) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equals(key)) {
                for (String old : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, old);
                }
            }
        }
        builder.appendQueryParameter(key, String.valueOf(value));
        return builder.build().toString();
    }

    public static String addParams(String url, Map<String, ?> params) {
        if (params == null) {
            return url;
        }
        String result = url;
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            result = addParam(result, entry.getKey(), entry.getValue());
        }
        return result;
    }

    /**
     * The base with the path segment appended after one slash.
     */
    public static String addPathInfo(String baseUrl, String path) {
        if (StringUtils.isEmpty(baseUrl)) {
            return path;
        }
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        String tail = path == null ? "" : (path.startsWith("/") ? path.substring(1) : path);
        return base + "/" + tail;
    }

    public static String getValueOrNull(String url, String key) {
        if (url == null) {
            return null;
        }
        try {
            return Uri.parse(url).getQueryParameter(key);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    private static final String LOCAL_SCHEME = "local://";

    /**
     * A local:// address as the file it names under the app's files folder, where local web
     * content is unpacked; any other address gets its scheme fixed.
     */
    public static String handle(Context context, String url, String appId) {
        if (url == null || !url.toLowerCase().startsWith(LOCAL_SCHEME)) {
            return fixProtocolHead(url);
        }
        String path = url.substring(LOCAL_SCHEME.length());
        return "file://" + new java.io.File(null == appId ? context.getFilesDir() : new java.io.File(context.getFilesDir(), appId), path).getPath();
    }

    /**
     * A local:// address of a downloaded calendar page (it carries ics_media_id), read like any
     * local address.
     */
    public static String handleIcs(Context context, String url) {
        return handle(context, url, null);
    }

    /**
     * The URL with http:// in front when it names no scheme.
     */
    public static String fixProtocolHead(String url) {
        if (url == null || url.contains("://")) {
            return url;
        }
        return "http://" + url;
    }

    /**
     * What the URL's watermark_enable parameter asks, or null when it has none.
     */
    public static Boolean getWatermarkEnable(String url) {
        String value = getValueOrNull(url, KEY_WATERMARK_ENABLE);
        return value == null ? null : Boolean.valueOf(value.trim());
    }

    /**
     * Fills {{user_id}}, {{username}}, {{domain_id}}, {{access_token}} and {{org_code}} with the
     * logged-in user's values; null for a null URL.
     */
    public static String replaceBasicKeyParams(Context context, String url) {
        if (url == null) {
            return null;
        }
        LoginUserInfo user = LoginUserInfo.getInstance();
        String domainId = user.getLoginUserDomainId(context);
        return replaceOrgKeyParam(context, url
                .replace("{{user_id}}", nonNull(user.getLoginUserId(context)))
                .replace("{{username}}", nonNull(user.getLoginUserUserName(context)))
                .replace("{{domain_id}}", StringUtils.isEmpty(domainId) ? nonNull(AtworkConfig.DOMAIN_ID) : domainId)
                .replace("{{access_token}}", nonNull(user.getLoginUserAccessToken(context))), null);
    }

    /**
     * Fills {{org_code}} with the given organisation, else the user's current one.
     */
    public static String replaceOrgKeyParam(Context context, String url, String orgCode) {
        if (url == null || !url.contains("{{org_code}}")) {
            return url;
        }
        String org = StringUtils.isEmpty(orgCode) ? PersonalShareInfo.getInstance().getCurrentOrg(context) : orgCode;
        return url.replace("{{org_code}}", nonNull(org));
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
