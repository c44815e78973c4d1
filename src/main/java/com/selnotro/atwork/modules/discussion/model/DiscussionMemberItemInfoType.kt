/*
 * What a cell of a group member grid is: a member, or the "add" or "remove" button after them.
 */
package com.selnotro.atwork.modules.discussion.model

enum class DiscussionMemberItemInfoType {
    CONTACT, ADD, REMOVE
}
