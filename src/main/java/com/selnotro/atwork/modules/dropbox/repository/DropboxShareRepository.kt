/*
 * The login user's dropbox shares from the server, all of them or those whose file name holds a
 * keyword, as a cold Flow that runs the request on collection.
 */
package com.selnotro.atwork.modules.dropbox.repository

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.dropbox.ShareItem
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.net.URLEncoder

class DropboxShareRepository {

    class ShareItemListResp : BasicResponseJSON() {
        @SerializedName("result")
        var result: ArrayList<ShareItem> = arrayListOf()
    }

    /**
     * The flow is cold: each collection sends a new request, then either emits the list once or
     * throws.
     */
    fun queryMyShares(context: Context, keyword: String): Flow<List<ShareItem>> = flow {
        // String.format fills the %s slots in order, the encoded keyword first and then the access
        // token. URLEncoder turns "a b" into "a+b", and an empty keyword stays empty.
        val url = String.format(UrlConstantManager.getInstance().appendApiWithAccessToken("dropbox/shares?kw=%s"),
            URLEncoder.encode(keyword, "UTF-8"), LoginUserInfo.getInstance().getLoginUserAccessToken(context))
        // This call blocks, so callers move the flow off the main thread with flowOn.
        val result = HttpURLConnectionComponent.getInstance().getHttp(url)
        if (result.isNetSuccess) {
            // The body is parsed only on network success. The parsed response is stored in the
            // result, where the success check and the cast below read it.
            result.result(NetGsonHelper.fromNetJson(result.result, ShareItemListResp::class.java))
        }
        if (result.isRequestSuccess) {
            // The cast relies on the parse above, because the request can only count as successful
            // once the response has been stored.
            emit((result.resultResponse as ShareItemListResp).result)
        } else {
            // The failure is thrown into the flow, so a collector's catch receives it.
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }
}
