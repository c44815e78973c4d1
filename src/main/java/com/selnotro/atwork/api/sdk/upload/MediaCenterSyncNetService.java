/*
 * Blocking media-center requests: look a media up by id or digest, and have the server compose
 * one avatar out of several images.
 */
package com.selnotro.atwork.api.sdk.upload;

import android.content.Context;

import com.selnotro.atwork.api.sdk.UrlConstantManager;
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent;
import com.selnotro.atwork.api.sdk.upload.model.MediaInfoResponseJson;
import com.selnotro.atwork.api.sdk.upload.model.request.ComposeAvatarsRequest;
import com.selnotro.atwork.api.sdk.upload.model.response.ComposeAvatarsResponse;
import com.selnotro.atwork.api.sdk.util.NetGsonHelper;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.JsonUtil;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;

/**
 * Reached through its single instance. It holds no state, so each call builds a url with the login
 * user's access token, blocks the calling thread for the request and parses the reply.
 */
public class MediaCenterSyncNetService {

    private static final MediaCenterSyncNetService sInstance = new MediaCenterSyncNetService();

    public static MediaCenterSyncNetService getInstance() {
        return sInstance;
    }

    /**
     * @param type "id" or "digest", telling how key names the media
     */
    public HttpResult getMediaInfo(Context context, String key, String type) {
        // The url is filled with key, type and access token in that order. For example, a key of
        // "abc" with type "id" looks up the media whose id is "abc".
        String url = String.format(UrlConstantManager.getInstance().V2_getMediaInfoUrl(), key, type,
                LoginUserInfo.getInstance().getLoginUserAccessToken(context));
        HttpResult httpResult = HttpURLConnectionComponent.getInstance().getHttp(url);
        if (httpResult.isNetSuccess()) {
            // The reply is read as MediaInfoResponseJson. Its isLegal tells whether the media
            // exists, is complete and has not expired, and getMediaId in MediaCenterNetManager
            // reads its id.
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, MediaInfoResponseJson.class));
        }
        return httpResult;
    }

    /**
     * Has the server compose one avatar out of the images named in the request, and returns the
     * reply as ComposeAvatarsResponse.
     */
    public HttpResult composeAvatars(Context context, ComposeAvatarsRequest request) {
        String url = String.format(UrlConstantManager.getInstance().composeAvatarsUrl(),
                LoginUserInfo.getInstance().getLoginUserAccessToken(context));
        // The request goes as the JSON body of a POST, and the url carries only the access token.
        HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(request));
        if (httpResult.isNetSuccess()) {
            // The reply is parsed only when it arrived. Otherwise the raw result is returned for
            // the caller to inspect.
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, ComposeAvatarsResponse.class));
        }
        return httpResult;
    }
}
