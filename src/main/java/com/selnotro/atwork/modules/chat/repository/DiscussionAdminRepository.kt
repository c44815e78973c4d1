/*
 * Emits one empty user list for any discussion id, so a collector always gets one empty result.
 */
package com.selnotro.atwork.modules.chat.repository

import com.selnotro.atwork.infrastructure.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DiscussionAdminRepository {

    fun loadDiscussionAdmin(discussionId: String): Flow<ArrayList<User>> = flow {
        emit(ArrayList<User>())
    }
}
