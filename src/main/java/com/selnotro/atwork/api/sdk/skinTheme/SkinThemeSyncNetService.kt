/*
 * Blocking skin theme requests: the themes an org offers its members.
 */
package com.selnotro.atwork.api.sdk.skinTheme

import android.content.Context
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.skinTheme.model.SkinThemeRemoteDataResponse
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

/** The org's skin themes, as SkinThemeRemoteDataResponse. */
fun checkUpdateSkinThemeSync(context: Context, orgCode: String): HttpResult {
    // The template is filled with orgCode first and the login user's access token second, so the
    // order of the arguments must match the template's placeholders.
    val url = String.format(UrlConstantManager.getInstance().skinThemesUrl(), orgCode,
        LoginUserInfo.getInstance().getLoginUserAccessToken(context))
    val httpResult = HttpURLConnectionComponent.getInstance().getHttp(url)
    // A reply is parsed only when it arrived. A failed request keeps its raw fields, so callers
    // check isNetSuccess before reading the parsed response.
    if (httpResult.isNetSuccess) {
        httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, SkinThemeRemoteDataResponse::class.java))
    }
    // The result is returned in every case. Success or failure is left to the caller.
    return httpResult
}
