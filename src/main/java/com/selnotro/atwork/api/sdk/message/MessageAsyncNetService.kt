/*
 * Asynchronous message requests and the callbacks message pages report through: a link turned
 * into an article card for sharing, roaming history pages and offline message pages.
 */
package com.selnotro.atwork.api.sdk.message

import android.content.Context
import com.selnotro.atwork.api.sdk.NetWorkFailListener
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.message.model.MessagesResult
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleItem
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.w6s.getCoroutineScope
import com.w6s.getIoDispatcher
import com.w6s.getMainDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLEncoder

object MessageAsyncNetService {

    interface GetRoamingMessageListener : NetWorkFailListener {
        /** a page of history: its messages, where it ended, how many the server sent, and where it began */
        fun getHistoryMessageSuccess(historyMessages: List<@JvmSuppressWildcards ChatPostMessage>, pullEnd: Long, offlineSize: Int, roamingTimes: Long)
    }

    interface GetMessagePerPageListener {
        fun getMessagePerPage(result: MessagesResult, begin: Long)
    }

    interface OnParseUrlForShareListener : NetWorkFailListener {
        fun onParseSuccess(articleItem: ArticleItem)
    }

    /** Has the server read the page at url and tells its title, summary and cover as an article. */
    @JvmStatic
    fun parseUrlForShare(context: Context, url: String, listener: OnParseUrlForShareListener) {
        context.getCoroutineScope().launch(getMainDispatcher()) {
            val httpResult = withContext(getIoDispatcher()) {
                val api = String.format(UrlConstantManager.getInstance().parseUrlForShareUrl(), URLEncoder.encode(url, "UTF-8"),
                    LoginUserInfo.getInstance().getLoginUserAccessToken(context))
                HttpURLConnectionComponent.getInstance().getHttp(api).apply {
                    if (isNetSuccess) {
                        result(JsonUtil.fromJson(result, BasicResponseJSON::class.java))
                    }
                }
            }
            val article = if (httpResult.isRequestSuccess) {
                JsonUtil.fromJson(NetWorkHttpResultHelper.getResultText(httpResult.result), ArticleItem::class.java)
            } else null
            if (null != article) {
                listener.onParseSuccess(article)
            } else {
                NetworkHttpResultErrorHandler.handleHttpError(httpResult, listener)
            }
        }
    }
}
