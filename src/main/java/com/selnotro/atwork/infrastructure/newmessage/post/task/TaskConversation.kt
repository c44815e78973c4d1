/*
 * The chat a task was created in: its id and type ("USER" or "DISCUSSION").
 */
package com.selnotro.atwork.infrastructure.newmessage.post.task

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class TaskConversation(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("type")
    var type: String? = null
) : Parcelable
