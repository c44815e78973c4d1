/*
 * Models a channel as Gson reads it from JSON and as it passes between Android components through
 * Parcelable, with its id, owner and provider settings as nested Parcelable types. Every parameter
 * has a default, and both timestamps start at -1. The shown name and description are picked on
 * each read from the current locale.
 */
package com.w6s.module.ics

import android.os.Parcelable

import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class Ics constructor(
        @SerializedName("channel_id")
        var channelId: IcsChannelId = IcsChannelId(),
        @SerializedName("channel_owner")
        var channelOwner: IcsChannelOwner = IcsChannelOwner(),
        @SerializedName("channel_settings")
        var channelSetting: IcsChannelSetting = IcsChannelSetting(),
        @SerializedName("create_time")
        var createTime: Long = -1,
        @SerializedName("desc")
        var desc: String = "",
        @SerializedName("disabled")
        var disabled: Boolean = false,
        @SerializedName("en_desc")
        var enDesc: String = "",
        @SerializedName("en_name")
        var enName: String = "",
        @SerializedName("icon")
        var icon: String = "",
        @SerializedName("modify_time")
        var modifyTime: Long = -1,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("pinned")
        var pinned: Boolean = true,
        @SerializedName("settings")
        var settings: ArrayList<IcsSetting> = arrayListOf(),
        @SerializedName("sort")
        var sort: Int = 0
) : Parcelable {

    /**
     * Declared in the body rather than the constructor, so it is not parceled; Chinese locales get
     * name, all others get enName even when empty.
     */
    val showName: String
        get() = if (LanguageUtil.isZhLocal(appContext)) name else enName

    /**
     * Picks desc or enDesc by the same locale test on every read.
     */
    val showDesc: String
        get() = if (LanguageUtil.isZhLocal(appContext)) desc else enDesc
}
