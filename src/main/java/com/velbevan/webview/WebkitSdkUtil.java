/*
 * Helpers over the app's two web engines, the system WebView and Tencent X5. clearCookies drops
 * every cookie both engines hold, so the next page load starts without a login session.
 */
package com.velbevan.webview;

import android.webkit.CookieManager;

import com.tencent.smtt.sdk.QbSdk;

public class WebkitSdkUtil {

    public static void clearCookies() {
        CookieManager systemCookies = CookieManager.getInstance();
        systemCookies.removeAllCookies(null);
        systemCookies.flush();
        if (QbSdk.isTbsCoreInited()) {
            com.tencent.smtt.sdk.CookieManager x5Cookies = com.tencent.smtt.sdk.CookieManager.getInstance();
            x5Cookies.removeAllCookies(null);
            x5Cookies.flush();
        }
    }
}
