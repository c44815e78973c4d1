/*
 * A member's role in a discussion: an admin manages it with the owner, a member does not.
 */
package com.selnotro.atwork.infrastructure.model.discussion

enum class DiscussionMemberRole {
    admin,
    member
}
