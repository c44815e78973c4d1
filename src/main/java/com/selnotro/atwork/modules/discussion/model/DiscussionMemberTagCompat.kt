/*
 * One member tag as the tag management list shows it: its title row, the members listed under it
 * (with the add and remove cells), and whether a "more" control is offered because the list was
 * cut short.
 */
package com.selnotro.atwork.modules.discussion.model

class DiscussionMemberTagCompat {

    lateinit var discussionMemberTagItemInfo: DiscussionMemberTagItemInfo

    val discussionTagMembers: MutableList<DiscussionMemberContactItemInfo> = ArrayList()

    var showMore = false
}
