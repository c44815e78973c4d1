/*
 * Posts a service app log request synchronously to a URL the caller supplies, with no token added.
 * On network success, it attaches the parsed basic response to the returned HttpResult.
 */
package com.selnotro.atwork.api.sdk.app

import android.content.Context
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.app.model.InstallOrDeleteAppJSON
import com.selnotro.atwork.api.sdk.app.model.InstallOrRemoveAppResponseJson
import com.selnotro.atwork.api.sdk.app.requestJson.SaveRecentUsedAppsReq
import com.selnotro.atwork.api.sdk.app.requestJson.ServiceAppLogRequest
import com.selnotro.atwork.api.sdk.app.requestJson.ServiceTopTabReq
import com.selnotro.atwork.api.sdk.app.requestJson.ServiceVideoReq
import com.selnotro.atwork.api.sdk.app.responseJson.AppApplyItemResp
import com.selnotro.atwork.api.sdk.app.responseJson.AppApplyStatisticsResp
import com.selnotro.atwork.api.sdk.app.responseJson.AppCategoryResp
import com.selnotro.atwork.api.sdk.app.responseJson.AppStoreListResponseJson
import com.selnotro.atwork.api.sdk.app.responseJson.MyAppsOrRecentAppsResp
import com.selnotro.atwork.api.sdk.app.responseJson.QueryAppListInAppStoreResponse
import com.selnotro.atwork.api.sdk.app.responseJson.RecentAppsResp
import com.selnotro.atwork.api.sdk.app.responseJson.SearchAppMenuResp
import com.selnotro.atwork.api.sdk.app.responseJson.ServiceColumnsResp
import com.selnotro.atwork.api.sdk.app.responseJson.ServiceTopTabResp
import com.selnotro.atwork.api.sdk.app.responseJson.ServiceVideoResp
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import org.json.JSONObject
import java.net.URLEncoder

fun postServiceAppLogSync(url: String, request: ServiceAppLogRequest): HttpResult {
    val httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(request))
    if (httpResult.isNetSuccess) {
        // The request is sent through JsonUtil, but the reply is read with
        // NetGsonHelper.fromNetJson.
        val response = NetGsonHelper.fromNetJson(httpResult.result, BasicResponseJSON::class.java)
        httpResult.result(response)
    }
    return httpResult
}

/**
 * Blocking app and app-store requests. Calls that build their own URL take the user from the
 * login and the org from the current org; the others get a URL the app-store screens made. The
 * reply, when one came, is parsed into the model the caller reads and set on the HttpResult.
 */
class AppSyncNetService private constructor() {

    companion object {
        private val sInstance = AppSyncNetService()

        @JvmStatic
        fun getInstance(): AppSyncNetService = sInstance
    }

    /** The user's own app list (customize true) or recently used apps (false), as MyAppsOrRecentAppsResp. */
    fun fetchMyAppsSync(context: Context, customize: Boolean): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().myAppsUrl(),
            LoginUserInfo.getInstance().getLoginUserId(context), PersonalShareInfo.getInstance().getCurrentOrg(context),
            if (customize) "customize" else "recently", LoginUserInfo.getInstance().getLoginUserAccessToken(context))
        return parse(HttpURLConnectionComponent.getInstance().getHttp(url), MyAppsOrRecentAppsResp::class.java)
    }

    fun saveRecentlyUsedAppsSync(context: Context, recentApps: List<RecentAppsResp>): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().saveMyAppsUrl(),
            LoginUserInfo.getInstance().getLoginUserId(context), LoginUserInfo.getInstance().getLoginUserAccessToken(context))
        val request = SaveRecentUsedAppsReq(orgId = PersonalShareInfo.getInstance().getCurrentOrg(context), recentUsedApps = recentApps)
        return parse(HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(request)), BasicResponseJSON::class.java)
    }

    /** The apps the user may use in the current org, with the hidden ones, as QueryAppListInAppStoreResponse. */
    fun fetchNewApps(context: Context): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().accessAppsUrl(),
            LoginUserInfo.getInstance().getLoginUserId(context), PersonalShareInfo.getInstance().getCurrentOrg(context),
            LoginUserInfo.getInstance().getLoginUserAccessToken(context))
        return parse(HttpURLConnectionComponent.getInstance().getHttp(url), QueryAppListInAppStoreResponse::class.java)
    }

    fun fetchAppStoreCategoriesRemote(url: String): HttpResult =
        parse(HttpURLConnectionComponent.getInstance().getHttp(url), AppCategoryResp::class.java)

    fun fetchAppStoreListRemote(url: String): HttpResult =
        parse(HttpURLConnectionComponent.getInstance().getHttp(url), AppStoreListResponseJson::class.java)

    fun onApplyAccessAppCall(url: String, body: String): HttpResult =
        parse(HttpURLConnectionComponent.getInstance().postHttp(url, body), BasicResponseJSON::class.java)

    fun fetchAppApplyStatisticsRemote(url: String): HttpResult =
        parse(HttpURLConnectionComponent.getInstance().getHttp(url), AppApplyStatisticsResp::class.java)

    fun fetchAppApplyListRemote(url: String): HttpResult =
        parse(HttpURLConnectionComponent.getInstance().getHttp(url), AppApplyItemResp::class.java)

    fun onApproveAppApply(url: String, params: String): HttpResult =
        parse(HttpURLConnectionComponent.getInstance().postHttp(url, params), BasicResponseJSON::class.java)

    fun onApproveAllAppApply(url: String, params: String): HttpResult =
        parse(HttpURLConnectionComponent.getInstance().postHttp(url, params), BasicResponseJSON::class.java)

    /** Records a search of the app store. */
    fun appSearchLog(context: Context, keyword: String): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().appSearchLogUrl(),
            LoginUserInfo.getInstance().getLoginUserId(context), LoginUserInfo.getInstance().getLoginUserAccessToken(context))
        val body = JSONObject().put("kw", keyword).put("org_id", PersonalShareInfo.getInstance().getCurrentOrg(context))
        return parse(HttpURLConnectionComponent.getInstance().postHttp(url, body.toString()), BasicResponseJSON::class.java)
    }

    /** The ids of the apps in the current org whose menus match the keyword; empty when the request fails. */
    fun searchAppMenuSync(context: Context, keyword: String): List<String> {
        val url = String.format(UrlConstantManager.getInstance().searchAppMenusUrl(),
            LoginUserInfo.getInstance().getLoginUserId(context), PersonalShareInfo.getInstance().getCurrentOrg(context),
            URLEncoder.encode(keyword, "UTF-8"), LoginUserInfo.getInstance().getLoginUserAccessToken(context))
        val httpResult = parse(HttpURLConnectionComponent.getInstance().getHttp(url), SearchAppMenuResp::class.java)
        return if (httpResult.isRequestSuccess) (httpResult.resultResponse as SearchAppMenuResp).result.apps else emptyList()
    }

    /** Which tabs (video, column) a service app's chat shows, as ServiceTopTabResp. */
    fun getServiceTopTabInfo(context: Context, request: ServiceTopTabReq): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().serviceTopTabUrl(), request.appId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context))
        return parse(HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(request)), ServiceTopTabResp::class.java)
    }

    fun loadServiceColumnsRemote(context: Context, appId: String, orgId: String): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().serviceColumnsUrl(), appId, orgId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context))
        return parse(HttpURLConnectionComponent.getInstance().getHttp(url), ServiceColumnsResp::class.java)
    }

    fun loadServiceVideosRemote(context: Context, request: ServiceVideoReq): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().serviceVideosUrl(), request.appId, request.orgId,
            request.skip, request.limit, LoginUserInfo.getInstance().getLoginUserAccessToken(context))
        return parse(HttpURLConnectionComponent.getInstance().getHttp(url), ServiceVideoResp::class.java)
    }

    /** Installs or removes app entries for the user, as InstallOrRemoveAppResponseJson. */
    fun installOrRemoveAppFromRemote(context: Context, request: InstallOrDeleteAppJSON): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().installOrRemoveAppsUrl(),
            LoginUserInfo.getInstance().getLoginUserId(context), LoginUserInfo.getInstance().getLoginUserAccessToken(context))
        return parse(HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(request)), InstallOrRemoveAppResponseJson::class.java)
    }

    private fun parse(httpResult: HttpResult, clazz: Class<out BasicResponseJSON>): HttpResult {
        if (httpResult.isNetSuccess) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, clazz))
        }
        return httpResult
    }
}
