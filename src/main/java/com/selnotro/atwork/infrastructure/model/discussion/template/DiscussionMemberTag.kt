/*
 * A tag a templated discussion's owner gives members (e.g. "lead", "guest"); tags show in the
 * order of sort.
 */
package com.selnotro.atwork.infrastructure.model.discussion.template

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscussionMemberTag(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("name")
    var name: String = "",

    @SerializedName("sort")
    var sort: Int = 0
) : Parcelable, Comparable<DiscussionMemberTag> {

    override fun compareTo(other: DiscussionMemberTag): Int = sort.compareTo(other.sort)
}
