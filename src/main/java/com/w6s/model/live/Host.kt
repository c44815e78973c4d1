/*
 * Parcelable record that Gson maps from account, id, name and nickname keys, each defaulting to an
 * empty string.
 */
package com.w6s.model.live

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only account is mutable; the other three are fixed after construction.
 */
@Parcelize
data class Host(
        @SerializedName("account")
        var account: String = "",
        @SerializedName("id")
        val id: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("nickname")
        val nickname: String = ""
) : Parcelable
