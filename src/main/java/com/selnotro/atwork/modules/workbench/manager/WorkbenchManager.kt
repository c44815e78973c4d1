/*
 * Keeps the workbench of each org as the server last sent it, loads it again on request, tells
 * the workbench screen when it changed, and opens what a card's item points at. The admin's calls
 * (make a workbench, choose the one members see, add and order cards) are here too; each answers
 * whether the server took it.
 */
package com.selnotro.atwork.modules.workbench.manager

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCard
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCardType
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.infrastructure.model.workbench.content.WorkbenchContentEventType
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.app.route.UrlRouteHelper
import com.selnotro.atwork.modules.workbench.model.Workbench
import com.w6s.ctxApp
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

object WorkbenchManager {

    const val ACTION_WORKBENCH_CHANGED = "ACTION_WORKBENCH_CHANGED"

    private val workbenchOfOrg = ConcurrentHashMap<String, Workbench>()

    private val executor = Executors.newSingleThreadExecutor()

    /** the login user's workbench of an org: user id, org code, token */
    private fun workbenchUrl() = UrlConstantManager.getInstance().appendApiWithAccessToken("users/%s/workbench?org_code=%s")

    private fun currentOrg(): String = PersonalShareInfo.getInstance().getCurrentOrg(ctxApp).orEmpty()

    fun getCurrentOrgWorkbench(): Workbench? = workbenchOfOrg[currentOrg()]

    /**
     * Whether the current org has a workbench with cards to show.
     */
    fun isCurrentOrgWorkbenchLegal(): Boolean = getCurrentOrgWorkbench()?.cards?.isNotEmpty() == true

    /**
     * Loads the current org's workbench; without [force] an org already loaded is not asked again.
     */
    fun checkWorkbenchRemote(force: Boolean) {
        val orgCode = currentOrg()
        if (!force && workbenchOfOrg.containsKey(orgCode)) {
            return
        }
        executor.execute { queryWorkbenchSync(orgCode) }
    }

    /**
     * Asks the server for the org's workbench and keeps it; null when the call failed.
     */
    fun queryWorkbenchSync(orgCode: String): Workbench? {
        val url = String.format(workbenchUrl(), LoginUserInfo.getInstance().getLoginUserId(ctxApp), orgCode,
            LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp))
        val httpResult = HttpURLConnectionComponent.getInstance().getHttp(url)
        if (!httpResult.isNetSuccess || 0 != runCatching { JsonParser.parseString(httpResult.result).asJsonObject.get("status").asInt }.getOrNull()) {
            return null
        }
        val result = resultOf(httpResult)
        if (null == result || !result.isJsonObject) {
            workbenchOfOrg.remove(orgCode)
        } else {
            workbenchOfOrg[orgCode] = Workbench.parse(orgCode, result.asJsonObject)
        }
        LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(Intent(ACTION_WORKBENCH_CHANGED))
        return workbenchOfOrg[orgCode]
    }

    /**
     * Opens an item of a card: a web page in the app's web view, or a system route (schema url).
     */
    fun route(activity: Activity, workbenchCard: WorkbenchCard, eventType: WorkbenchContentEventType, eventValue: String) {
        when (eventType) {
            WorkbenchContentEventType.URL -> UrlRouteHelper.routeUrl(activity, WebViewControlAction.newAction().setUrl(eventValue))
            WorkbenchContentEventType.SYSTEM -> UrlRouteHelper.routeUrl(activity, eventValue)
        }
    }

    /** the org's workbenches: user id, org code, token */
    fun queryWorkbenchListSync(orgCode: String): List<Workbench> {
        val url = String.format(UrlConstantManager.getInstance().appendApiWithAccessToken("users/%s/workbenches?org_code=%s"),
            LoginUserInfo.getInstance().getLoginUserId(ctxApp), orgCode, LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp))
        val result = resultOf(HttpURLConnectionComponent.getInstance().getHttp(url))?.takeIf { it.isJsonArray } ?: return emptyList()
        return result.asJsonArray.map { Workbench.parse(orgCode, it.asJsonObject) }
    }

    fun createWorkbenchSync(orgCode: String, name: String, enName: String, twName: String, remark: String): Boolean {
        val body = JsonObject().apply {
            addProperty("org_code", orgCode)
            addProperty("name", name)
            addProperty("en_name", enName)
            addProperty("tw_name", twName)
            addProperty("remark", remark)
        }
        return postSync(userUrl("users/%s/workbenches"), body)
    }

    fun chooseWorkbenchSync(orgCode: String, workbenchId: Long): Boolean {
        val body = JsonObject().apply {
            addProperty("org_code", orgCode)
            addProperty("workbench_id", workbenchId)
        }
        return postSync(userUrl("users/%s/workbenches/current"), body)
    }

    fun addCardSync(workbenchId: Long, type: WorkbenchCardType, name: String): Boolean {
        val body = JsonObject().apply {
            addProperty("type", type.name)
            addProperty("name", name)
        }
        return postSync(workbenchUrl(workbenchId, "cards"), body)
    }

    fun sortCardsSync(workbenchId: Long, cardIds: List<Long>): Boolean {
        val body = JsonObject().apply { add("card_ids", JsonArray().apply { cardIds.forEach { add(it) } }) }
        return postSync(workbenchUrl(workbenchId, "cards/sort"), body)
    }

    private fun userUrl(path: String) = String.format(UrlConstantManager.getInstance().setupApiWithAccessToken(path),
        LoginUserInfo.getInstance().getLoginUserId(ctxApp), LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp))

    private fun workbenchUrl(workbenchId: Long, path: String) = String.format(UrlConstantManager.getInstance().setupApiWithAccessToken("workbenches/%s/$path"),
        workbenchId, LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp))

    private fun postSync(url: String, body: JsonObject): Boolean {
        val httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, body.toString())
        return httpResult.isNetSuccess && 0 == runCatching { JsonParser.parseString(httpResult.result).asJsonObject.get("status").asInt }.getOrNull()
    }

    private fun resultOf(httpResult: HttpResult): JsonElement? {
        if (!httpResult.isNetSuccess) {
            return null
        }
        val body = runCatching { JsonParser.parseString(httpResult.result).asJsonObject }.getOrNull() ?: return null
        return if (0 == body.get("status")?.asInt) body.get("result") else null
    }

    fun clear() = workbenchOfOrg.clear()
}
