/*
 * Opens the java.net connections the HTTP strategies use; the "AssembleTk" form first adds the
 * login user's access token to the URL's query.
 */
package com.selnotro.atwork.infrastructure.utils.net;

import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUrlConnectionUtil {

    private static final HttpUrlConnectionUtil sInstance = new HttpUrlConnectionUtil();

    public static HttpUrlConnectionUtil getInstance() {
        return sInstance;
    }

    public HttpURLConnection handleUrlConnection(String url) throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }

    public HttpURLConnection handleUrlConnectionAssembleTk(String url) throws IOException {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(BaseApplicationLike.baseContext);
        String separator = url.contains("?") ? "&" : "?";
        return handleUrlConnection(url + separator + "access_token=" + token);
    }
}
