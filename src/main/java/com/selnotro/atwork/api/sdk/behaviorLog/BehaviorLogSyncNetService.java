/*
 * Blocking uploads of the login user's behavior logs and of app usage logs.
 */
package com.selnotro.atwork.api.sdk.behaviorLog;

import android.content.Context;

import com.selnotro.atwork.api.sdk.UrlConstantManager;
import com.selnotro.atwork.api.sdk.behaviorLog.model.requestJson.AppBehaviorLogRequestJson;
import com.selnotro.atwork.api.sdk.behaviorLog.model.requestJson.BehaviorLogRequestJson;
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent;
import com.selnotro.atwork.api.sdk.util.NetGsonHelper;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.JsonUtil;
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;

/**
 * Both methods post on the calling thread and return the HttpResult rather than using a callback,
 * so the caller waits for the whole exchange.
 */
public class BehaviorLogSyncNetService {

    public static HttpResult behaviorLog(Context context, BehaviorLogRequestJson request) {
        return post(context, UrlConstantManager.getInstance().behaviorLogsUrl(), JsonUtil.toJson(request));
    }

    public static HttpResult appBehaviorLog(Context context, AppBehaviorLogRequestJson request) {
        return post(context, UrlConstantManager.getInstance().appBehaviorLogsUrl(), JsonUtil.toJson(request));
    }

    /**
     * The template's first placeholder receives the login user's id and the second the access
     * token, in that order.
     */
    private static HttpResult post(Context context, String template, String body) {
        String url = String.format(template, LoginUserInfo.getInstance().getLoginUserId(context),
                LoginUserInfo.getInstance().getLoginUserAccessToken(context));
        HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, body);
        // On a network success, the raw body is replaced by its parse as BasicResponseJSON, so
        // callers read the server status from that object. On failure the result comes back
        // untouched.
        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BasicResponseJSON.class));
        }
        return httpResult;
    }
}
