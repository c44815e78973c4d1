/*
 * Declares the callbacks an implementer receives for discussion member and tag operations. Each
 * one is passed the member item, tag or tag group being acted on. The interface holds no state and
 * sets no call order.
 */
package com.selnotro.atwork.modules.discussion.util

import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionMemberTag
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberContactItemInfo
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberTagCompat
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberTagItemInfo

interface OnUserTagOptListener {

    /**
     * Takes the same member item type as the add and delete actions, and has no documented
     * difference from them.
     */
    fun onRemoveMember(discussionMemberContactItemInfo: DiscussionMemberContactItemInfo)

    /**
     * 删除成员
     */
    fun onDeleteMemberAction(discussionMemberItemInfoHandling: DiscussionMemberContactItemInfo)

    /**
     * 添加成员
     */
    fun onAddMemberAction(discussionMemberItemInfoHandling: DiscussionMemberContactItemInfo)

    /**
     * 成员tag的删除、修改
     */
    fun onTagEdit(discussionMemberTag: DiscussionMemberTag)

    /**
     * 点击更多展开标签
     */
    fun onShowExpand(compat: DiscussionMemberTagCompat)

    /**
     * 删除标签
     */
    fun onDeleteTag(discussionMemberTagItemInfo: DiscussionMemberTagItemInfo)
}
