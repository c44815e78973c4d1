/*
 * A flat, parcelable record of one user's state in a bing, filled by Gson from JSON. It holds
 * identity (user_id, domain_id, name, avatar) along with confirmation, star, read and last_at_time
 * values. Unlike BingMember, the identity fields sit inline rather than nested, and every time
 * defaults to 0 rather than -1.
 */
package com.w6s.module.bing.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class BingOptUser(
        @Expose
        @SerializedName("avatar")
        var avatar: String = "",

        @Expose
        @SerializedName("confirm_time")
        var confirmTime: Long = 0,

        @Expose
        @SerializedName("confirmed")
        var confirmed: Boolean = false,

        @Expose
        @SerializedName("domain_id")
        var domainId: String = "",

        @Expose
        @SerializedName("last_at_time")
        var lastAtTime: Long = 0,

        @Expose
        @SerializedName("last_read_time")
        var lastReadTime: Long = 0,

        @Expose
        @SerializedName("name")
        var name: String = "",

        @Expose
        @SerializedName("role")
        var role: String = "",

        @Expose
        @SerializedName("star_time")
        var starTime: Long = 0,

        @Expose
        @SerializedName("starred")
        var starred: Boolean = false,

        @Expose
        @SerializedName("user_id")
        var userId: String = "") : Parcelable
