/*
 * Declares the operations for discussion templates: checking for and loading templates, syncing
 * them, and editing a discussion's template features and member tags. Edits are keyed by
 * discussionId, while the remote feature lookup goes by templateId. Most operations report results
 * or completion (Flow<Unit>) through a returned Flow. queryLegalDiscussionEntries and routeUrl
 * return nothing: the first passes its result to a callback and the second acts directly.
 */
package com.selnotro.atwork.modules.discussion.manager

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.selnotro.atwork.api.sdk.discussion.requestJson.ModifyDiscussionTemplateRequest
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionMemberTag
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionTemplate

import kotlinx.coroutines.flow.Flow

interface IDiscussionTemplateManager {

    /**
     * 是否有讨论模板
     */
    fun haveAnyDiscussionTemplates(context: Context): Flow<Boolean>

    /**
     * The tryLocal and tryRemote flags both default to true, so callers that omit them ask for
     * both sources.
     */
    fun queryDiscussionTemplates(context: Context, tryLocal: Boolean = true, tryRemote: Boolean = true): Flow<List<DiscussionTemplate>>

    /**
     * 同步讨论模板
     */
    fun syncDiscussionTemplates(context: Context)

    /**
     * 修改模板
     */
    fun modifyDiscussionTemplate(context: Context, discussionId: String, modifyDiscussionTemplateRequest: ModifyDiscussionTemplateRequest): Flow<Unit>

    fun addDiscussionTemplateFeature(context: Context, discussionId: String, feature: ChatDetailFeature): Flow<Unit>

    fun modifyDiscussionTemplateFeature(context: Context, discussionId: String, feature: ChatDetailFeature): Flow<Unit>

    fun removeDiscussionTemplateFeature(context: Context, discussionId: String, feature: ChatDetailFeature): Flow<Unit>

    /**
     * Unlike modifyDiscussionTemplateFeature, this also takes an originalId alongside the modified
     * feature.
     */
    fun modifyDiscussionTemplateAppFeature(context: Context, discussionId: String, modifyFeature: ChatDetailFeature, originalId: String): Flow<Unit>

    /**
     * Takes a whole list of features in one call, whereas the add, modify and remove calls each
     * take a single feature.
     */
    fun setDiscussionTemplateFeatures(context: Context, discussionId: String, features: List<ChatDetailFeature>):Flow<Unit>

    fun queryDiscussionFeaturesRemote(context: Context, templateId: String):Flow<List<ChatDetailFeature>?>

    /**
     * Returns nothing itself; the resulting feature list is handed to getEntries.
     */
    fun queryLegalDiscussionEntries(context: Context, discussion: Discussion, layout: Int, getEntries: (MutableList<ChatDetailFeature>?) -> Unit)

    fun routeUrl(context: FragmentActivity, chatDetailFeature: ChatDetailFeature)

    fun addDiscussionMemberTag(context: Context, discussionId: String, tag: DiscussionMemberTag): Flow<Unit>

    fun modifyDiscussionMemberTag(context: Context, discussionId: String, tag: DiscussionMemberTag): Flow<Unit>

    /**
     * Tags are removed by tagId alone, while tag-member maps are removed and set using the tag id
     * together with the member list.
     */
    fun removeDiscussionMemberTag(context: Context, discussionId: String, tagId: String): Flow<Unit>

    fun removeDiscussionTagMemberMaps(context: Context, discussionId: String, mapTagId: String, mapMembers: List<ShowListItem>): Flow<Unit>

    fun setDiscussionTagMemberMaps(context: Context, discussionId: String, mapTagId: String, mapMembers: List<ShowListItem>): Flow<Unit>
}
