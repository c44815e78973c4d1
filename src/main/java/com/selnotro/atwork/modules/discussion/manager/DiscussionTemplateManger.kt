/*
 * Exposes discussion-template operations (syncing templates, editing a discussion's features and
 * member tags, and listing or routing its entry features) as Kotlin flows. Nearly every public
 * method returns a cold `flow { }` that only calls a matching `*Flow` helper with the flow's
 * collector in scope, so nothing runs until the caller collects and chooses the dispatcher. The
 * internal suspend helpers call a blocking API, then on success write the server's answer into the
 * in-memory `Discussion` and the local repository and emit. On failure they throw, so the error
 * reaches the collector's `catch`. Entry listing filters features against visible app bundles and
 * the user's ban state, renames them and sorts them before handing them to a callback.
 */
package com.selnotro.atwork.modules.discussion.manager

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.velbevan.db.service.repository.DiscussionTemplateRepository
import com.selnotro.atwork.api.sdk.discussion.assembleSetDiscussionFeaturesResult
import com.selnotro.atwork.api.sdk.discussion.queryDiscussionTemplatesSync
import com.selnotro.atwork.api.sdk.discussion.setDiscussionMemberTagsSync
import com.selnotro.atwork.api.sdk.discussion.setDiscussionTemplateFeaturesSync
import com.selnotro.atwork.api.sdk.discussion.requestJson.ModifyDiscussionTemplateRequest
import com.selnotro.atwork.api.sdk.discussion.responseJson.DiscussionFeaturesResponse
import com.selnotro.atwork.api.sdk.discussion.responseJson.DiscussionTagsResponse
import com.selnotro.atwork.api.sdk.discussion.responseJson.DiscussionTemplatesResponse
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionMemberTag
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionTemplate
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.app.manager.extension.queryAppBundle
import com.selnotro.atwork.modules.app.route.UrlRouteHelper
import com.selnotro.atwork.modules.discussion.manager.addDiscussionMemberTag as addDiscussionMemberTagFlow
import com.selnotro.atwork.modules.discussion.manager.addDiscussionTemplateFeature as addDiscussionTemplateFeatureFlow
import com.selnotro.atwork.modules.discussion.manager.haveAnyDiscussionTemplates as haveAnyDiscussionTemplatesFlow
import com.selnotro.atwork.modules.discussion.manager.modifyDiscussionMemberTag as modifyDiscussionMemberTagFlow
import com.selnotro.atwork.modules.discussion.manager.modifyDiscussionTemplate as modifyDiscussionTemplateFlow
import com.selnotro.atwork.modules.discussion.manager.modifyDiscussionTemplateAppFeature as modifyDiscussionTemplateAppFeatureFlow
import com.selnotro.atwork.modules.discussion.manager.modifyDiscussionTemplateFeature as modifyDiscussionTemplateFeatureFlow
import com.selnotro.atwork.modules.discussion.manager.queryDiscussionFeaturesRemote as queryDiscussionFeaturesRemoteFlow
import com.selnotro.atwork.modules.discussion.manager.queryDiscussionTemplates as queryDiscussionTemplatesFlow
import com.selnotro.atwork.modules.discussion.manager.removeDiscussionMemberTag as removeDiscussionMemberTagFlow
import com.selnotro.atwork.modules.discussion.manager.removeDiscussionTagMemberMaps as removeDiscussionTagMemberMapsFlow
import com.selnotro.atwork.modules.discussion.manager.removeDiscussionTemplateFeature as removeDiscussionTemplateFeatureFlow
import com.selnotro.atwork.modules.discussion.manager.routeAppFeature as routeAppFeatureOnEach
import com.selnotro.db.util.ListUtil
import com.w6s.getCoroutineScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.json.JSONArray
import org.json.JSONObject

/**
 * A stateless singleton: every call reads its inputs, `AppManager` or the repository afresh.
 */
object DiscussionTemplateManger : IDiscussionTemplateManager {

    /**
     * Fire-and-forget: the upstream runs on IO, failures go to `syncDiscussionTemplatesCatch()`
     * instead of the caller, and the job lives only as long as the context's coroutine scope.
     */
    override fun syncDiscussionTemplates(context: Context) {
        flow { syncDiscussionTemplatesFlow(context) }
            .flowOn(Dispatchers.IO)
            .catch(syncDiscussionTemplatesCatch()).launchIn(context.getCoroutineScope())
    }

    /**
     * No `flowOn` is applied here, so the work runs in whatever context collects it unless the
     * caller shifts it.
     */
    override fun haveAnyDiscussionTemplates(context: Context): Flow<Boolean> = flow {
        emitAll(haveAnyDiscussionTemplatesFlow(context))
    }

    /**
     * The helper takes the flags in the order `tryLocal`, `tryRemote`, `context`, which differs
     * from this method's parameter order.
     */
    override fun queryDiscussionTemplates(context: Context, tryLocal: Boolean, tryRemote: Boolean): Flow<List<DiscussionTemplate>> = flow {
        queryDiscussionTemplatesFlow(tryLocal, tryRemote, context)
    }

    override fun queryDiscussionFeaturesRemote(context: Context, templateId: String): Flow<List<ChatDetailFeature>?> = flow {
        queryDiscussionFeaturesRemoteFlow(context, templateId)
    }

    override fun addDiscussionTemplateFeature(context: Context, discussionId: String, feature: ChatDetailFeature): Flow<Unit> = flow {
        emitAll(addDiscussionTemplateFeatureFlow(context, discussionId, feature))
    }

    override fun modifyDiscussionTemplateAppFeature(context: Context, discussionId: String, modifyFeature: ChatDetailFeature, originalId: String): Flow<Unit> = flow {
        modifyDiscussionTemplateAppFeatureFlow(context, discussionId, modifyFeature, originalId)
    }

    override fun modifyDiscussionTemplateFeature(context: Context, discussionId: String, feature: ChatDetailFeature): Flow<Unit> = flow {
        modifyDiscussionTemplateFeatureFlow(context, discussionId, feature)
    }

    /**
     * Builds the feature's JSON by starting from `rawFeatureData` when present, else serializing
     * `this`. Typed fields are then overlaid, so keys the model does not know survive. For
     * example, raw `{"definitions":{"extra":1}}` with url "a" yields definitions
     * `{"extra":1,"url":"a",...}`.
     */
    @JvmName("rawFeatureDataOf")
    internal fun getRawFeatureData(feature: ChatDetailFeature): JSONObject = feature.getRawFeatureData()

    internal fun ChatDetailFeature.getRawFeatureData(): JSONObject {
        val rawData = rawFeatureData ?: JsonUtil.toJson(this)
        val json = JSONObject(rawData)
        val definitionItem = json.optJSONObject("definitions") ?: JSONObject()
        // org.json's `put` with a null value removes the key, so when `definitions` is null these
        // six keys are dropped rather than written as null.
        definitionItem.put("url", definitions?.url)
                .put("app_id", definitions?.appId)
                .put("domain_id", definitions?.domainId)
                .put("entry_id", definitions?.entryId)
                .put("org_code", definitions?.orgCode)
                .put("org_name", definitions?.orgName)

        val params = definitions?.params

        // A null params list removes any `params` key carried over from the raw data.
        if (params == null) {
            definitionItem.put("params", params)
        } else {
            val paramsArr = JSONArray()
            // Each element becomes its own JSON object, so the array order matches the params
            // list.
            params.forEach { paramsArr.put(JSONObject(it)) }
            definitionItem.put("params", paramsArr)
        }

        // Top-level fields always overwrite the raw values, while `layouts` is wrapped into a
        // `JSONArray`.
        json.put("id", id)
                .put("name", name)
                .put("icon", icon)
                .put("sort", sort)
                .put("feature", feature)
                .put("disabled", disabled)
                .put("layouts", JSONArray(layouts))
                .put("definitions", definitionItem)

        return json
    }

    override fun removeDiscussionTemplateFeature(context: Context, discussionId: String, feature: ChatDetailFeature): Flow<Unit> = flow {
        removeDiscussionTemplateFeatureFlow(context, discussionId, feature)
    }

    override fun setDiscussionTemplateFeatures(context: Context, discussionId: String, features: List<ChatDetailFeature>): Flow<Unit> = flow {
        setDiscussionTemplateFeaturesFlow(context, discussionId, features)
    }

    override fun addDiscussionMemberTag(context: Context, discussionId: String, tag: DiscussionMemberTag): Flow<Unit> = flow {
        emitAll(addDiscussionMemberTagFlow(context, discussionId, tag))
    }

    override fun modifyDiscussionMemberTag(context: Context, discussionId: String, tag: DiscussionMemberTag): Flow<Unit> = flow {
        emitAll(modifyDiscussionMemberTagFlow(context, discussionId, tag))
    }

    override fun removeDiscussionMemberTag(context: Context, discussionId: String, tagId: String): Flow<Unit> = flow {
        removeDiscussionMemberTagFlow(context, discussionId, tagId)
    }

    override fun setDiscussionTagMemberMaps(context: Context, discussionId: String, mapTagId: String, mapMembers: List<ShowListItem>): Flow<Unit> = flow {
        setDiscussionTagMemberMapsFlow(context, discussionId, mapMembers, mapTagId)
    }

    override fun removeDiscussionTagMemberMaps(context: Context, discussionId: String, mapTagId: String, mapMembers: List<ShowListItem>): Flow<Unit> = flow {
        removeDiscussionTagMemberMapsFlow(context, discussionId, mapMembers, mapTagId)
    }

    override fun modifyDiscussionTemplate(context: Context, discussionId: String, modifyDiscussionTemplateRequest: ModifyDiscussionTemplateRequest): Flow<Unit> = flow {
        emitAll(modifyDiscussionTemplateFlow(context, discussionId, modifyDiscussionTemplateRequest))
    }

    /**
     * App features are resolved through their app bundle. Other features open their
     * `definitions.url` in a web view, and a missing or empty URL does nothing.
     */
    override fun routeUrl(context: FragmentActivity, chatDetailFeature: ChatDetailFeature) {
        if (chatDetailFeature.isAppFeature()) {
            chatDetailFeature.routeAppFeature(context)
        } else {
            val currentUrl = chatDetailFeature.definitions?.url
            if (StringUtils.isEmpty(currentUrl)) {
                return
            }

            val action = WebViewControlAction.newAction().setUrl(currentUrl)
            UrlRouteHelper.routeUrl(context, action)
        }
    }

    /**
     * Uses plain `let`, not `?.let`, so a null template or feature list still reaches the
     * emptiness check and the callback gets null. If every feature is filtered out, the callback
     * gets an empty list instead. The callback runs synchronously on the calling thread.
     */
    override fun queryLegalDiscussionEntries(context: Context, discussion: Discussion, layout: Int, getEntries: (MutableList<ChatDetailFeature>?) -> Unit) {
        discussion.discussionTemplate?.features.let { features ->
            if (ListUtil.isEmpty(features)) {
                getEntries(null)
                return
            }
            // Legal ids are the ids of app bundles not marked hidden; `isLegalEntry` checks each
            // feature against them and the requested layout.
            AppManager.getInstance().appBundleList.filterNot { it.mHidden }.map { it.id }.let { legalIds ->
                features?.filter { it.isLegalEntry(legalIds, layout) }?.filter {
                    checkLegal(context, discussion, it)
                }?.also {
                    assembleDiscussionFeaturesName(context, it)
                }?.sorted()?.toMutableList().also {
                    getEntries.invoke(it)
                }
            }
        }
    }

    /**
     * Keeps a feature unless both conditions hold: the user is banned from chatting and the
     * feature is chat-detail-only. Banned plus chat-detail-only is dropped, while banned plus any
     * other feature is kept.
     */
    private fun checkLegal(
        context: Context,
        discussion: Discussion,
        it: ChatDetailFeature
    ) = !discussion.isYouChatBanned(context) || !it.isOnlyChatDetailEntryFeatures()

    /**
     * Renames the given features in place: a feature whose id equals an app bundle id takes that
     * bundle's localized title, and others keep their name. Each entry scans the whole bundle
     * list.
     */
    fun assembleDiscussionFeaturesName(context: Context, entries: List<ChatDetailFeature>) {
        entries.forEach {
            val appBundle = AppManager.getInstance().appBundleList.firstOrNull { appBundle ->
                appBundle.id == it.id
            }
            if (appBundle != null) {
                it.name = appBundle.getTitleI18n(context)
            }
        }
    }

    /**
     * Missing definition parts become empty strings before the lookup. The bundle query runs on IO
     * and the routing happens in `onEach`. Errors go to `routeAppFeatureCatch()`, and the job is
     * tied to the activity's scope.
     */
    private fun ChatDetailFeature.routeAppFeature(context: FragmentActivity) {
        val appId = definitions?.appId ?: ""
        val entryId = definitions?.entryId ?: ""
        val orgCode = definitions?.orgCode ?: ""
        AppManager.getInstance().queryAppBundle(context, appId, entryId, orgCode, true).flowOn(Dispatchers.IO).onEach {
            routeAppFeatureOnEach(context, it)
        }.catch {
            routeAppFeatureCatch()
        }.launchIn(context.getCoroutineScope())
    }

    /** A failed template sync is only logged; the next sync tries again. */
    private fun <T> syncDiscussionTemplatesCatch(): suspend FlowCollector<T>.(Throwable) -> Unit = { LogUtil.e("sync discussion templates failed: ${it.message}") }

    /** An app feature whose app cannot be found or opened is only logged. */
    private fun routeAppFeatureCatch() = LogUtil.e("route app feature failed")

    /**
     * Sends the whole tag list for the discussion. On success the server's tags replace the
     * template's tags in memory and are stored as the discussion's tag map. `Unit` is emitted even
     * when the response is not a `DiscussionTagsResponse`, in which case nothing local changes.
     */
    internal suspend fun setDiscussionMemberTagFlow(context: Context, flowCollector: FlowCollector<Unit>, discussion: Discussion, tagsData: List<DiscussionMemberTag>) {
        val result = setDiscussionMemberTagsSync(context, discussion.id, tagsData)
        if (result.isRequestSuccess) {
            val response = result.resultResponse as? DiscussionTagsResponse
            if (response != null) {
                val resultData = response.result
                discussion.discussionTemplate.tags = resultData?.discussionTags
                DiscussionTemplateRepository.batchInsertDiscussionMemberTagMap(discussion.id, discussion.discussionTemplate.id, resultData?.discussionTags)
            }
            flowCollector.emit(Unit)
        } else {
            // Throwing rather than emitting lets the surrounding flow's `catch` see the HTTP
            // failure.
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }

    /**
     * Sends the features as raw JSON strings. On success the parsed features are first passed to
     * `DiscussionFactory.assembleSetDiscussionFeaturesResult` with the raw body, then replace the
     * template's features and are stored in the repository, in that order.
     */
    internal suspend fun setDiscussionTemplateFeaturesFLow(context: Context, flowCollector: FlowCollector<Unit>, discussion: Discussion, rawFeatureData: List<String>) {
        val result = setDiscussionTemplateFeaturesSync(context, discussion.id, rawFeatureData)
        if (result.isRequestSuccess) {
            val response = result.resultResponse as? DiscussionFeaturesResponse
            if (response != null) {
                val discussionFeaturesResult = response.result
                assembleSetDiscussionFeaturesResult(result.result, discussionFeaturesResult?.chatDetailFeatures)
                discussion.discussionTemplate.features = discussionFeaturesResult?.chatDetailFeatures
                DiscussionTemplateRepository.batchInsertDiscussionFeatureMap(discussion.id, discussion.discussionTemplate.id, discussionFeaturesResult?.chatDetailFeatures)
            }
            // As with tags, success emits once whether or not local data was updated.
            flowCollector.emit(Unit)
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }

    /**
     * The local store is replaced before emitting, so a collector reacting to the list already
     * finds it persisted.
     */
    internal suspend fun queryDiscussionTemplatesFromRemote(context: Context, flowCollector: FlowCollector<List<DiscussionTemplate>>) {
        val result = queryDiscussionTemplatesSync(context)
        if (result.isRequestSuccess) {
            val response = result.resultResponse as DiscussionTemplatesResponse
            batchUpdateTemplatesRemote(response.discussionTemplates)
            flowCollector.emit(response.discussionTemplates)
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }

    /**
     * A full replacement: every stored template is removed first, so templates dropped on the
     * server disappear locally, and an empty remote list leaves the store empty. Reversing the two
     * calls would wipe the fresh rows.
     */
    private fun batchUpdateTemplatesRemote(templates: List<DiscussionTemplate>) {
        DiscussionTemplateRepository.removeAll()
        DiscussionTemplateRepository.batchUpdateTemplatesRemote(templates)
    }
}
