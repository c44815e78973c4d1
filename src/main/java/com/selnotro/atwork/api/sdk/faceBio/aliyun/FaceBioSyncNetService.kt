/*
 * Sends the logged-in user's face verification settings to the server. One call toggles the cloud
 * auth option. The other uploads a face image together with that flag. Both read the user id and
 * access token from LoginUserInfo for the given context, format them into the URL and post the
 * request as JSON. On network success the body is parsed and attached to the returned HttpResult:
 * BasicResponseJSON for the toggle, FaceBioFileResponse for the upload. Callers must check the
 * result's status before using it.
 */
package com.selnotro.atwork.api.sdk.faceBio.aliyun

import android.content.Context
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.faceBio.aliyun.model.request.FaceBioFilmRequest
import com.selnotro.atwork.api.sdk.faceBio.aliyun.model.response.FaceBioFileResponse
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.model.face.aliyun.request.FaceBioAuthToggleRequest
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

object FaceBioSyncNetService {

    /**
     * 人脸件认证相关 toggle
     */
    fun faceBioAuthToggle(context: Context, faceBioAuthToggleRequest: FaceBioAuthToggleRequest): HttpResult {
        //组织接口所需参数, 发送请求, 处理结果
        val domainId = LoginUserInfo.getInstance().getLoginUserId(context)
        val userAccessToken = LoginUserInfo.getInstance().getLoginUserAccessToken(context)

        val url = UrlConstantManager.getInstance().switchFaceCloudAuthUrl()
        // The arguments go in this order, user id then token, to match the URL's two placeholders.
        val finalReqUrl = String.format(url, domainId, userAccessToken)

        val result = HttpURLConnectionComponent.getInstance()
            .postHttp(finalReqUrl, JsonUtil.toJson(faceBioAuthToggleRequest))
        if (result.isNetSuccess) {
            // Only the base response fields are parsed here, since this endpoint is read as a
            // plain BasicResponseJSON.
            val responseJSON = NetGsonHelper.fromNetJson(result.result, BasicResponseJSON::class.java)
            result.result(responseJSON)
        }

        return result
    }


    fun setFaceBioFilm(context: Context, request: FaceBioFilmRequest): HttpResult {
        //组织接口所需参数, 发送请求, 处理结果
        val domainId = LoginUserInfo.getInstance().getLoginUserId(context)
        val userAccessToken = LoginUserInfo.getInstance().getLoginUserAccessToken(context)

        val url = UrlConstantManager.getInstance().toggleFaceBioFilm()
        // The user id and token are formatted in the same order as in faceBioAuthToggle.
        val finalReqUrl = String.format(url, domainId, userAccessToken)

        val result = HttpURLConnectionComponent.getInstance().postHttp(finalReqUrl, JsonUtil.toJson(request))
        if (result.isNetSuccess) {
            // The media id the server gives to the uploaded image is read from media_id.
            val faceBioFileResponse = NetGsonHelper.fromNetJson(result.result, FaceBioFileResponse::class.java)
            result.result(faceBioFileResponse)
        }

        return result
    }

}
