/*
 * The sections of the group management screen: member tags and the group's feature entries.
 */
package com.selnotro.atwork.modules.discussion.model

enum class DiscussionManagerModule {
    TAG, ENTRY
}
