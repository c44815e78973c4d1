/*
 * Strips one tag from the chosen discussion members by sending each member's full remaining tag
 * list to the server. It then applies the same removal to the members held locally and saves them.
 * The discussion is looked up first, and a failed lookup or request throws the converted HTTP
 * error. Nothing is saved locally unless the server accepted the change, and a single Unit is
 * emitted at the end.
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

internal suspend fun FlowCollector<Unit>.removeDiscussionTagMemberMaps(
    context: Context,
    discussionId: String,
    mapMembers: List<ShowListItem>,
    mapTagId: String,
) {
    val queryResult =
        DiscussionManager.getInstance().queryDiscussionResultSync(context, discussionId, false, false)

    val discussion = DiscussionManager.getInstance().getDiscussionFromMultiResult(queryResult)
        ?: throw NetworkHttpResultErrorHandler.toException(queryResult.httpResult)


    // Members are matched to mapMembers by id. Each request item carries the userId and the
    // member's non-empty tags minus mapTagId, so tags [a, "", t] with mapTagId t are sent as [a].
    // Null tags are sent as null.
    val removedTagMembers = discussion
        .mMemberList
        .filter { mapMembers.any { member -> member.id == it.id } }
        .map {
            MapDiscussionTagItem(
                it.userId,
                it.tags?.filter { !StringUtils.isEmpty(it) }?.toMutableList()?.apply { remove(mapTagId)   }
            )
        }

    val setDiscussionTagMemberMapRequest = MapDiscussionTagRequest(
        mapDiscussionTagItems = removedTagMembers,
    )

    LogUtil.e("handleDiscussionTagMemberMaps remove -> $setDiscussionTagMemberMapRequest")

    val httpResult = setDiscussionTagMemberMapsSync(context, discussion.id, setDiscussionTagMemberMapRequest)


    if (!httpResult.isRequestSuccess) {
        throw NetworkHttpResultErrorHandler.toException(httpResult)
    }


    //sync local
    val targetMembers = discussion
        .mMemberList
        .filter { mapMembers.any { member -> member.id == it.id } }

    //remove tags
    targetMembers.forEach { discussionMember ->
        discussionMember.tags?.remove(mapTagId)
    }

    DiscussionMemberRepository.getInstance().batchInsertDiscussionMembers(targetMembers)
    emit(Unit)
}
