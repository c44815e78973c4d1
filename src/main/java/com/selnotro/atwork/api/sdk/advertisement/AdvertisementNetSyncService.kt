/*
 * Makes blocking HTTP calls for advertisements: one fetches an organization's advertisement list
 * of one kind, and one reports an advertisement event. Both read the logged-in user's access token
 * and format it into a URL template. On network success, the parsed response object is attached to
 * the returned HttpResult. On network failure, the result comes back unparsed.
 */
package com.selnotro.atwork.api.sdk.advertisement

import android.content.Context
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.advertisement.model.response.GetAdvertisesListResponse
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.infrastructure.model.advertisement.AdvertisementEvent
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

object AdvertisementNetSyncService {

    fun getAdvertisements(context: Context, orgCode: String, kind: String): HttpResult {

        val accessToken = LoginUserInfo.getInstance().getLoginUserAccessToken(context)

        val url = UrlConstantManager.getInstance().getAdvertisements()
        // The argument order must match the template's placeholders: organization code, then kind,
        // then access token.
        val urlGet = String.format(url, orgCode, kind, accessToken)
        val httpResult = HttpURLConnectionComponent.getInstance().getHttp(urlGet)
        if (httpResult.isNetSuccess) {
            val response = JsonUtil.fromJson(httpResult.result, GetAdvertisesListResponse::class.java)
            httpResult.result(response)
        }
        return httpResult
    }

    fun postAdvertisementEvent(context: Context, advertisementEvent: AdvertisementEvent): HttpResult {

        val accessToken = LoginUserInfo.getInstance().getLoginUserAccessToken(context)

        val urlEvent = UrlConstantManager.getInstance().postAdvertisementsEvent()
        val urlPost = String.format(urlEvent, accessToken)
        // The event is serialized with AdvertisementEvent's own Gson instance rather than
        // JsonUtil, and the reply is parsed only as a basic response.
        val httpResult = HttpURLConnectionComponent.getInstance().postHttp(urlPost, AdvertisementEvent.getGson().toJson(advertisementEvent))

        if (httpResult.isNetSuccess) {
            val response = JsonUtil.fromJson(httpResult.result, BasicResponseJSON::class.java)
            httpResult.result(response)
        }
        return httpResult
    }
}
