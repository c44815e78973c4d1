/*
 * Tags the chosen discussion members with one tag. It fetches the discussion's current members
 * from the server and sends each chosen member's existing tags plus the new tag. Only after the
 * server accepts does it write the same tag into the members' local records and emit Unit. Members
 * are matched to mapMembers by id, so entries of mapMembers that are not in the fetched member
 * list are ignored.
 */
package com.selnotro.atwork.modules.discussion.manager

import android.content.Context

import com.velbevan.db.service.repository.DiscussionMemberRepository
import com.selnotro.atwork.api.sdk.discussion.setDiscussionTagMemberMapsSync
import com.selnotro.atwork.api.sdk.discussion.requestJson.MapDiscussionTagItem
import com.selnotro.atwork.api.sdk.discussion.requestJson.MapDiscussionTagRequest
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.setDiscussionTagMemberMapsFlow(
    context: Context,
    discussionId: String,
    mapMembers: List<ShowListItem>,
    mapTagId: String
) {
    // The remote detail supplies each member's current tags, which the request resends alongside
    // the new one.
    val discussionResult =
        DiscussionManager.getInstance().queryDiscussionDetailInfoRemote(context, discussionId)
   
    var mapDiscussionTagItems :List<MapDiscussionTagItem>? = null

    discussionResult?.mMemberList?.let {
        var discussionMembersToUpdate = it.filter {
            mapMembers.associateBy { it.id }.containsKey(it.id)
        }

        // Build tag items: existing non-empty tags plus the mapped tag
        mapDiscussionTagItems = discussionMembersToUpdate.map { member ->
            MapDiscussionTagItem(member.userId, member.tags).apply {
                // Empty tag strings are dropped before the new tag is appended: for tags ["a", ""]
                // and mapTagId "t", the item sends ["a", "t"].
                this.tags = (this.tags ?: ArrayList()).filter { !StringUtils.isEmpty(it) }.toMutableList().apply {
                    add(mapTagId)
                }
            }
        }
    }

    val request = MapDiscussionTagRequest(
        mapDiscussionTagItems = mapDiscussionTagItems ?: ArrayList()
    )

    LogUtil.e("handleDiscussionTagMemberMaps add -> $request")

    val discussionTemplateResultWrap =
        setDiscussionTagMemberMapsSync(context, discussionResult?.id ?: "", request)

    // Throwing here leaves the local members untouched, so the database only changes after the
    // server call succeeds.
    if (!discussionTemplateResultWrap.isRequestSuccess) {
        throw NetworkHttpResultErrorHandler.toException(discussionTemplateResultWrap)
    }

    // Update local cache with tag map for members
    val memberList = discussionResult?.mMemberList?.let {
        var members = it.filter {
            mapMembers.associateBy { it.id }.containsKey(it.id)
        }

        members.forEach {
            it.tags =
                (it.tags ?: ArrayList()).apply {
                    add(mapTagId)
                }
        }

        members
    }


    DiscussionMemberRepository.getInstance().batchInsertDiscussionMembers(memberList)

    // A single Unit tells the collector that the whole update finished.
    emit(Unit)
}
