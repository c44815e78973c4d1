/*
 * Runs two AI bot tasks, text translation and app search, against a bot completions endpoint,
 * using bot definitions cached in AiBotAssistantShareInfo. Each task launches on the IO dispatcher
 * and first finds its bot by assistant id. It then builds a BotCompletionReq: the system message
 * is the bot's prompt with its placeholders filled in, and the user message carries the payload.
 * The request is posted as JSON to a URL that has the login access token formatted into it, and
 * the reply is parsed as a BotHandleResp. The outcome is handed to the listener on the main
 * dispatcher. asyncFetchBotAssistants fills the cached list that both tasks depend on.
 */
package com.velbevan.workplus.module.aibecon

import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.app.AppAsyncNetService
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.model.app.GroupAppItem
import com.selnotro.atwork.infrastructure.model.bot.BotAssistant
import com.selnotro.atwork.infrastructure.shared.AiBotAssistantShareInfo
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.app.manager.extension.filterHiddenApps
import com.selnotro.atwork.modules.app.util.AppRefreshHelper
import com.selnotro.atwork.scope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.w6s.ctxApp
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher
import kotlinx.coroutines.launch
import android.text.TextUtils

class AiBotAssistantManager {

    companion object {
        /**
         * Single shared instance; the class keeps no state of its own and reads the bot list
         * afresh on every call.
         */
        val INSTANCE = AiBotAssistantManager()
    }

    /**
     * May be null before any fetch has stored a list; callers treat a null list the same as a
     * missing bot.
     */
    private fun getBotList(): ArrayList<BotAssistant>? {
        return AiBotAssistantShareInfo.INSTANCE.getAiBotAssistant()
    }

    /**
     * Nothing is returned or awaited, so a translate or search started right after may still see
     * the previous list.
     */
    fun asyncFetchBotAssistants() {
        scope.launch(ioDispatcher) {
            BotAssistantsService.fetchBotAssistants()
        }
    }

    fun useBotToTranslate(
        content: String,
        isTranslateToEnglish: Boolean,
        listener: UserAsyncNetService.OnTranslatedListener?
    ) {
        scope.launch(ioDispatcher) {
            // With no list or no bot whose id is "bba_translate", the coroutine ends here and the
            // listener is never called.
            val item =
                getBotList()?.firstOrNull { input: BotAssistant ->
                    return@firstOrNull input.assistantId.id == "bba_translate"
                } ?: return@launch
            
            // Stays empty unless a parsed response has at least one choice, so the listener
            // receives "" on network failure or empty choices.
            var finalResult = ""
            
            val bodyObj = BotCompletionReq()
            bodyObj.modelId = item.modelId.id
            // The {language} placeholder becomes "en" or "zh" from the flag, and newlines are
            // removed, so "Translate to {language}\n" becomes "Translate to en".
            bodyObj.system.content = item.prompt
                .replace("{language}", if (isTranslateToEnglish) "en" else "zh")
                .replace("\n", "")
            bodyObj.user.content = content
            
            val accessToken = LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp)
            val completionsUrl = UrlConstantManager.getInstance().getBotAssistantCompletionsUrl()
            // The completions URL is a format string whose placeholder receives the access token.
            val requestUrl = String.format(completionsUrl, accessToken)
            val result =
                HttpURLConnectionComponent.getInstance().postHttp(requestUrl, Gson().toJson(bodyObj))
            
            if (result.isNetSuccess) {
                // The parsed object is stored back on the result and read through resultResponse
                // below; if it is not a BotHandleResp, finalResult stays empty.
                result.result(
                    NetGsonHelper.fromNetJson(
                        result.result,
                        BotHandleResp::class.java
                    )
                )
                
                (result.resultResponse as? BotHandleResp)?.let {
                    if (!ListUtil.isEmpty(it.choices)) {
                        finalResult = it.choices.first().choice.content
                    }
                }
            }
            
            // Called exactly once per call that found the bot, whether or not the request
            // succeeded.
            scope.launch(mainDispatcher) {
                listener?.result(finalResult)
            }
        }
        
    }

    fun useBotToSearchApp(
        searchValue: String,
        searchKey: String,
        listener: AppAsyncNetService.SearchAppBundlesListener?
    ) {
        scope.launch(ioDispatcher) {
            val item =
                getBotList()?.firstOrNull { input: BotAssistant ->
                    return@firstOrNull input.assistantId.id == "bba_app_search"
                } ?: return@launch
            
            // Payload has one entry per bundle across all visible groups, in the order sortApp
            // returns them.
            val list: MutableList<BotAppSearchContentItem> = ArrayList<BotAppSearchContentItem>()
            // only apps that are not hidden are offered to the ai search
            val groupItems: ArrayList<GroupAppItem>? = AppRefreshHelper.sortApp(
                ctxApp,
                AppManager.getInstance().getAppList().filterHiddenApps()
            )
            for (appModel: GroupAppItem in groupItems.orEmpty()) {
                for (bundles: AppBundles in appModel.mAppBundleList) {
                    list.add(
                        BotAppSearchContentItem().apply {
                            appId = bundles.mBundleId
                            appName = bundles.mBundleName
                            appEnName = bundles.mBundleEnName
                            appIntro = bundles.mIntro
                            appEnIntro = bundles.mEnIntro
                        }
                    )
                }
            }
            
            val reqData = BotCompletionReq()
            reqData.modelId = item.modelId.id
            // Only {query} is substituted; the app catalogue travels as JSON in the user message
            // instead.
            reqData.system.content = item.prompt.replace("{query}", searchValue)
            reqData.user.content = Gson().toJson(list)
            
            val requestUrl =
                String.format(
                    UrlConstantManager.getInstance().getBotAssistantCompletionsUrl(),
                    LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp)
                )
            val result =
                HttpURLConnectionComponent.getInstance()
                    .postHttp(requestUrl, Gson().toJson(reqData), 60000)
            
            if (result.isNetSuccess) {
                result.result(
                    NetGsonHelper.fromNetJson(
                        result.result,
                        BotHandleResp::class.java
                    )
                )
                
                val foundList = ArrayList<AppBundles>()
                
                (result.resultResponse as? BotHandleResp)?.let { resp ->
                    
                    if (!ListUtil.isEmpty(resp.choices) && !TextUtils.isEmpty(resp.choices.first().choice.content)) {
                        // The reply content is parsed as a JSON array of BotSearchAppContent;
                        // runCatching absorbs malformed JSON, which leaves foundList empty.
                        runCatching {
                            val contents = Gson().fromJson<ArrayList<BotSearchAppContent>>(
                                resp.choices.first().choice.content,
                                object : TypeToken<ArrayList<BotSearchAppContent>>() {}.type
                            )
                            
                            if (!ListUtil.isEmpty(contents) && groupItems != null) {
                                for (appModel in groupItems) {
                                    for (bundles in appModel.mAppBundleList) {
                                        // Bundles that the reply does not mention are skipped, and
                                        // if several entries share a bundleId the first one wins.
                                        val matched = contents.firstOrNull { it.bundleId == bundles.mBundleId }
                                            ?: continue
                                        // similarity is turned into a percentage match
                                        bundles.match = (matched.similarity * 100).toInt()
                                        // For example, a similarity of 0.876 gives a match of 87
                                        // because toInt truncates. Results keep the sortApp order,
                                        // not the order of the model's reply.
                                        foundList.add(bundles)
                                    }
                                }
                            }
                        }
                    }
                    
                }
                
                // After a network-level success the listener gets foundList, which may be empty,
                // and null as the second argument.
                scope.launch(mainDispatcher) {
                    listener?.searchSuccess(searchKey, null, foundList)
                }
            } else {
                // Without a network-level success the listener is told of the failure.
                scope.launch(mainDispatcher) {
                    listener?.networkFail(result.httpStatusCode, result.error)
                }
            }
        }
        
    }
}
