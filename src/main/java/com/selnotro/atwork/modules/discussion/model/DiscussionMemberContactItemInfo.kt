/*
 * A cell of a group member grid: a member (info), or the add or remove button; under a member tag
 * it also knows the tag it is listed under.
 */
package com.selnotro.atwork.modules.discussion.model

import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionMemberTag

class DiscussionMemberContactItemInfo(
    val type: DiscussionMemberItemInfoType,
    val tag: DiscussionMemberTag? = null,
    val info: Any? = null
) : IDiscussionMemberItemDisplay {

    /**
     * The member shown, when the cell is one.
     */
    val contact: ShowListItem?
        get() = info as? ShowListItem
}
