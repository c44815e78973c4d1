/*
 * A link attached to a task when it is created: its title and URL.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.task

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class TaskHyperLink(
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("url")
    var url: String? = null
) : Parcelable
