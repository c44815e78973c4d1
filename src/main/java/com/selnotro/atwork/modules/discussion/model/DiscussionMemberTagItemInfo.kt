/*
 * The title row of a member tag in the group's tag management: the tag's name and, once members
 * carry it, their count ("(3)").
 */
package com.selnotro.atwork.modules.discussion.model

import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionMemberTag

class DiscussionMemberTagItemInfo(val tag: DiscussionMemberTag, val title: String?, val sumLabel: String) : IDiscussionMemberItemDisplay
