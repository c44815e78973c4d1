/*
 * Builds a discussion's display name. A non-empty given name is returned as is; otherwise the
 * members' titles are joined with commas, either all of them with a length cap or only the first
 * three.
 */
@file:JvmName("DiscussionHelper")

package com.selnotro.atwork.infrastructure.utils

import com.selnotro.atwork.infrastructure.model.ShowListItem


fun processDiscussionName(name: String? = null, discussionMembers: List<ShowListItem>): String {
    if(StringUtils.isEmpty(name)) {
        val multiItemSb = StringBuilder()


        discussionMembers.forEachIndexed { i, item ->

            if(i!=0) {
                multiItemSb.append(",")
            }
            multiItemSb.append(item.participantTitle)

        }


        var discussionName = multiItemSb.toString()

        // Joins longer than 200 characters are cut to the first 150 plus "...", so a 201-character
        // join becomes 153 characters.
        if (discussionName.length > 200) {
            val substring = discussionName.substring(0, 150)
            discussionName = "$substring..."
        }

        return discussionName

    }

    return name!!
}

fun processDiscussionNameNotTryCut(name: String? = null, discussionMembers: List<ShowListItem>): String {
    if(StringUtils.isEmpty(name)) {
        val multiItemSb = StringBuilder()


        for ((i, item) in discussionMembers.withIndex()) {

            if(i!=0) {
                multiItemSb.append(",")
            }

            multiItemSb.append(item.participantTitle)

            // only the first three members make up the name
            if(3 == i+1) {
                break
            }

        }


        // No length cap applies here; with members A, B, C and D the result is "A,B,C".
        return multiItemSb.toString()

    }

    return name!!
}
