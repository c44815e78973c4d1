/*
 * Holds a member's id and domain. BingMember treats an empty value here as absent and falls back
 * to its own fields.
 */
package com.w6s.module.bing.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class BingMemberId(
        @Expose
        @SerializedName("domain_id")
        var domainId: String = "",

        @Expose

        @SerializedName("member_id")
        var memberId: String = "") : Parcelable
