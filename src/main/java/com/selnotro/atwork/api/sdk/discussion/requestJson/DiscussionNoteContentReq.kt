/*
 * Parcelable Gson body with a note's text and creation time.
 */
package com.selnotro.atwork.api.sdk.discussion.requestJson

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * createTime stays -1 unless a caller sets it.
 */
@Parcelize
class DiscussionNoteContentReq(
        @SerializedName("content")
        var content: String = "",

        @SerializedName("create_time")
        var createTime: Long = -1
) : Parcelable
