/*
 * Holds the broadcast action strings that DiscussionEventDispatcher sends for discussion changes.
 */
package com.selnotro.atwork.modules.discussion.event

object DiscussionEvent {

    const val EVENT_DISCUSSION_OR_MEMBER_BAN_STATUS_CHANGED = "DISCUSSION_OWNER_TRANSFER"

    const val EVENT_DISCUSSION_OWNER_CHANGED: String = "EVENT_DISCUSSION_OWNER_CHANGED"

}
