package com.selnotro.atwork.modules.chat.vm

import com.selnotro.atwork.utils.ErrorHandleUtil

/**
 * Sends errors from the member status query to ErrorHandleUtil.
 */
internal fun queryDiscussionChatMemberStatusError(e: Throwable) = ErrorHandleUtil.handleError(e)
