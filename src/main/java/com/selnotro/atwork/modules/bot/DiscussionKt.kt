/*
 * Only the owner of a discussion, as decided by isYouOwner, may modify its bots.
 */
@file:JvmName("DiscussionKt")

package com.selnotro.atwork.modules.bot

import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.w6s.ctxApp

fun Discussion.canModifyBot(): Boolean {
    return isYouOwner(ctxApp)
}
