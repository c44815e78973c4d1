/*
 * Loads the content of the workbench cards that show remote data (list, workflow and shortcut cards) and
 * hands it back on the main thread with the id of the card it was asked for. A card whose request
 * is still running is not asked again: its reply goes to every caller that asked meanwhile (a card
 * view bound anew while its content loads gets it too).
 */
package com.selnotro.atwork.modules.workbench.manager

import android.os.Handler
import android.os.Looper
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.api.sdk.workbench.model.response.WorkbenchQueryShortcutCardContentResponse
import com.selnotro.atwork.api.sdk.workbench.model.response.WorkbenchWorkflowContentResponse
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCard
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchListTypeCard
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchWorkflowCard
import com.selnotro.atwork.infrastructure.model.workbench.content.WorkbenchListContent
import com.selnotro.atwork.infrastructure.model.workbench.content.WorkbenchShortcutCardItem
import com.selnotro.atwork.infrastructure.model.workbench.data.workflow.WorkflowCallbackData
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.w6s.ctxApp
import java.util.concurrent.Executors

object WorkbenchCardContentManager {

    /** card id to the callbacks waiting for the content being loaded */
    private val requesting = HashMap<Long, MutableList<(Any?) -> Unit>>()

    private val executor = Executors.newCachedThreadPool()

    private val mainHandler = Handler(Looper.getMainLooper())

    /** card id, token */
    private fun contentUrl() = UrlConstantManager.getInstance().setupApiWithAccessToken("workbench/cards/%s/content")

    private class ListContentResponse(val result: WorkbenchListContent?) : BasicResponseJSON()

    /**
     * Returns false when the card's content is already being loaded.
     */
    fun requestListContent(card: WorkbenchListTypeCard, callback: (Long, WorkbenchListContent?) -> Unit): Boolean =
        request(card, callback) { body ->
            NetGsonHelper.fromNetJson(body, ListContentResponse::class.java)?.takeIf { 0 == it.status }?.result
                ?.also { it.widgetsId = card.id }
        }

    fun requestWorkFlowContent(card: WorkbenchWorkflowCard, callback: (Long, WorkflowCallbackData?) -> Unit): Boolean =
        request(card, callback) { body ->
            NetGsonHelper.fromNetJson(body, WorkbenchWorkflowContentResponse::class.java)?.takeIf { 0 == it.status }?.result
                ?.also { it.widgetsId = card.id }
        }

    fun requestShortcutContent(card: WorkbenchCard, callback: (Long, List<WorkbenchShortcutCardItem>?) -> Unit): Boolean =
        request(card, callback) { body ->
            NetGsonHelper.fromNetJson(body, WorkbenchQueryShortcutCardContentResponse::class.java)?.takeIf { 0 == it.status }?.result?.items
        }

    private fun <C> request(card: WorkbenchCard, callback: (Long, C?) -> Unit, parse: (String) -> C?): Boolean {
        val cardId = card.id
        @Suppress("UNCHECKED_CAST")
        val waiting: (Any?) -> Unit = { callback(cardId, it as C?) }
        synchronized(requesting) {
            requesting[cardId]?.let {
                it.add(waiting)
                return false
            }
            requesting[cardId] = mutableListOf(waiting)
        }
        executor.execute {
            val url = String.format(contentUrl(), cardId, LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp))
            val httpResult = HttpURLConnectionComponent.getInstance().getHttp(url)
            val content = if (httpResult.isNetSuccess) runCatching { parse(httpResult.result) }.getOrNull() else null
            val callbacks = synchronized(requesting) { requesting.remove(cardId) }
            mainHandler.post { callbacks?.forEach { it(content) } }
        }
        return true
    }
}
