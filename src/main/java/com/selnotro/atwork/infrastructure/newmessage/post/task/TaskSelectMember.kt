/*
 * A person picked for a task role (assignee, follower, collaborator) when a task is created or
 * edited: id, name and avatar, as the task request sends them.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.task

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class TaskSelectMember(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("name")
    var name: String = "",

    @SerializedName("avatar")
    var avatar: String? = null
) : Parcelable
