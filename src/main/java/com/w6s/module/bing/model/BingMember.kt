/*
 * Models one member of a bing as Gson-read, parcelable data and adapts it to ShowListItem so list
 * and selection views can show it. Identity comes from the nested memberId when set, or else from
 * the inherited user-handle fields. Selection state is kept in memory only.
 */
package com.w6s.module.bing.model

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class BingMember(
        @Expose
        @SerializedName("confirm_time")
        var confirmTime: Long = 0,

        @Expose
        @SerializedName("confirmed")
        var confirmed: Boolean = false,

        @Expose
        @SerializedName("last_at_time")
        var lastAtTime: Long = -1,

        @Expose
        @SerializedName("last_read_time")
        var lastReadTime: Long = -1,

        @Expose
        @SerializedName("role")
        var role: String = "",

        @Expose
        @SerializedName("star_time")
        var starTime: Long = -1,

        @Expose
        @SerializedName("starred")
        var starred: Boolean = false,

        @Expose
        @SerializedName("id")
        var memberId: BingMemberId = BingMemberId()
) : UserHandleInfo(), Parcelable, ShowListItem {


    /**
     * This field is left out of the parcel, so a recreated instance always starts unselected.
     * select() writes it and isSelect() reads it.
     */
    @IgnoredOnParcel
    var isMemberSelect: Boolean = false

    override fun getTitle(): String = name

    override fun getTitleI18n(context: Context): String = name

    override fun getParticipantTitle(): String = name

    override fun isOnline() = true

    override fun getAvatar() = mAvatar


    /**
     * Example: an empty memberId.memberId with mUserId "u1" returns "u1". A non-empty
     * memberId.memberId always wins.
     */
    override fun getId(): String {
        return if (TextUtils.isEmpty(memberId.memberId)) mUserId else memberId.memberId
    }

    /**
     * Uses the same fallback as getId, so the id and the domain can come from different sources
     * when only one nested field is set.
     */
    override fun getDomainId(): String {
        return if (TextUtils.isEmpty(memberId.domainId)) mDomainId else memberId.domainId
    }

    override fun isSelect() = isMemberSelect

    override fun select(isSelect: Boolean) {
        isMemberSelect = isSelect
    }

    override fun getPhone(): String = phone

    override fun getInfo() = ""

    /**
     * Returns 0 whatever lastReadTime holds.
     */
    override fun getReadTime(): Long = 0

    override fun getStatus() = ""

    override fun getTitlePinyin() = ""
}
