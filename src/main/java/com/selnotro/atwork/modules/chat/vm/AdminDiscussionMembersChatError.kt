package com.selnotro.atwork.modules.chat.vm

import com.selnotro.atwork.utils.ErrorHandleUtil

/**
 * Passes any failure from the admin members flow to ErrorHandleUtil.
 */
internal fun adminDiscussionMembersChatError(e: Throwable) = ErrorHandleUtil.handleError(e)
