/*
 * Opens the java.net connections the HTTP strategies use; the "AssembleTk" form first adds the
 * login user's access token to the URL's query. HTTPS connections are held to the pinned keys
 * when SSL pinning is on.
 */
package com.selnotro.atwork.infrastructure.utils.net;

import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.net.security.HttpsSslPinningKt;
import com.selnotro.atwork.infrastructure.utils.net.security.SslPinningTrustManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class HttpUrlConnectionUtil {

    private static final HttpUrlConnectionUtil sInstance = new HttpUrlConnectionUtil();

    public static HttpUrlConnectionUtil getInstance() {
        return sInstance;
    }

    public HttpURLConnection handleUrlConnection(String url) throws IOException {
        URL target = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        if (connection instanceof HttpsURLConnection && HttpsSslPinningKt.needSupervisor()) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(new SslPinningTrustManager(target).socketFactory());
        }
        return connection;
    }

    public HttpURLConnection handleUrlConnectionAssembleTk(String url) throws IOException {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(BaseApplicationLike.baseContext);
        String separator = url.contains("?") ? "&" : "?";
        return handleUrlConnection(url + separator + "access_token=" + token);
    }
}
