/*
 * Blocking user requests: friend search, friend applications (listing, applying, approving) and
 * the login user's settings of one conversation. Each returns the HttpResult with the reply
 * parsed into the model its caller reads.
 */
package com.selnotro.atwork.api.sdk.users;

import android.content.Context;

import com.selnotro.atwork.api.sdk.NetWorkFailListener;
import com.selnotro.atwork.api.sdk.UrlConstantManager;
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent;
import com.selnotro.atwork.api.sdk.users.responseJson.QueryFriendApplicationsResponse;
import com.selnotro.atwork.api.sdk.users.responseJson.SearchFriendsResp;
import com.selnotro.atwork.api.sdk.util.NetGsonHelper;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UserSyncNetService {

    public interface OnUserConversationsListener extends NetWorkFailListener {
        void onSetConversationsSuccess();
    }

    private static final UserSyncNetService sInstance = new UserSyncNetService();

    public static UserSyncNetService getInstance() {
        return sInstance;
    }

    /** Users matching key (name, phone, email) that the login user may ask to be friends with, as SearchFriendsResp. */
    public HttpResult searchFriends(Context context, String key, int skip, int limit) {
        String encoded;
        try {
            encoded = URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encoded = key;
        }
        String url = String.format(UrlConstantManager.getInstance().searchFriendsUrl(), userId(context), encoded, skip, limit, token(context));
        return parse(HttpURLConnectionComponent.getInstance().getHttp(url), SearchFriendsResp.class);
    }

    /** The friend applications sent to the login user, as QueryFriendApplicationsResponse. */
    public HttpResult queryFriendApplications(Context context) {
        String url = String.format(UrlConstantManager.getInstance().friendApplicationsUrl(), userId(context), token(context));
        return parse(HttpURLConnectionComponent.getInstance().getHttp(url), QueryFriendApplicationsResponse.class);
    }

    /** Sends a FriendApprovalReq: ops "approve" accepts an application, an empty ops makes one. */
    public HttpResult approvalFriendsApply(Context context, String json) {
        String url = String.format(UrlConstantManager.getInstance().friendApplicationsUrl(), userId(context), token(context));
        return parse(HttpURLConnectionComponent.getInstance().postHttp(url, json), BasicResponseJSON.class);
    }

    /** Sets one conversation's settings (a ConversionConfigSettingRequest) of the given participant type. */
    public HttpResult setConversationSetting(Context context, String json, String type) {
        String url = String.format(UrlConstantManager.getInstance().conversationSettingUrl(), userId(context), type, token(context));
        return parse(HttpURLConnectionComponent.getInstance().postHttp(url, json), BasicResponseJSON.class);
    }

    private static String userId(Context context) {
        return LoginUserInfo.getInstance().getLoginUserId(context);
    }

    private static String token(Context context) {
        return LoginUserInfo.getInstance().getLoginUserAccessToken(context);
    }

    private static HttpResult parse(HttpResult httpResult, Class<? extends BasicResponseJSON> clazz) {
        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, clazz));
        }
        return httpResult;
    }
}
