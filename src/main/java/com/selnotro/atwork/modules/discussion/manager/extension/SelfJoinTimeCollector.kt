/*
 * A FlowCollector that maps each incoming value to the current user's join time in that discussion
 * and forwards it downstream as a Long. Every value is cast to Discussion, so other types fail.
 */
package com.selnotro.atwork.modules.discussion.manager.extension

import android.content.Context

import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.user.User

import kotlinx.coroutines.flow.FlowCollector

internal class SelfJoinTimeCollector<T>(private val thisUnsafeFlow: FlowCollector<Long>, private val context: Context): FlowCollector<T> {


    override suspend fun emit(value: T) {
        val discussion = value as Discussion

        // 当前用户在讨论中的加入时间
        val joinTime: String = discussion.mMemberList.firstOrNull { User.isYou(context, it.userId) }?.joinTime ?: throw IllegalStateException("not found member")

        // toLong throws NumberFormatException when joinTime is not a decimal number.
        thisUnsafeFlow.emit(joinTime.toLong())
    }
}
