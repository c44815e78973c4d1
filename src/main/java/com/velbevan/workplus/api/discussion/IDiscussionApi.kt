/*
 * Fetches a discussion by id as a Flow, a blocking call or a suspending call; the latter two may
 * return null.
 */
package com.velbevan.workplus.api.discussion

import android.content.Context
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import kotlinx.coroutines.flow.Flow

/**
 * 群聊信息：群聊相关能力入口
 */
interface IDiscussionApi {

    /**
     * context:上下文
     * takeMemberDetailInfo:当true时也会携带成员列表的数据
     */
    fun queryDiscussionFlow(context: Context, discussionId: String, takeMemberDetailInfo: Boolean = false): Flow<Discussion>

    /**
     * Shares the flow variant's parameters and its false default for takeMemberDetailInfo.
     */
    fun queryDiscussionSync(context: Context, discussionId: String, takeMemberDetailInfo: Boolean = false): Discussion?

    suspend fun queryDiscussionSuspend(context: Context, discussionId: String, takeMemberDetailInfo: Boolean = false): Discussion?
}
