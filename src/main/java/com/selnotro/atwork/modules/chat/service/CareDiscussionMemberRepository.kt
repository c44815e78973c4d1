/*
 * Loads the users a group member chose to watch ("care"), from the device's contacts.
 */
package com.selnotro.atwork.modules.chat.service

import android.content.Context
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.manager.UserManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CareDiscussionMemberRepository {

    fun loadCareMembersByUserIds(context: Context, ids: List<String>): Flow<List<User>> = flow {
        emit(ids.mapNotNull { UserManager.getInstance().queryLocalUser(it) })
    }
}
