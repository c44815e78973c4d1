/*
 * Configures an emblem action button parsed from JSON: an enabled flag, Chinese and English
 * labels, and a jump target that is either an app id or a link, plus an owner id. getShowBtnText
 * chooses the label by locale, with a string-resource fallback, and the two isFetchFrom checks
 * decide which kind of target applies. The object is parcelled as one int flag followed by six
 * strings in a fixed order.
 */
package com.w6s.module.emblem

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.selnotro.atwork.infrastructure.R
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.google.gson.annotations.SerializedName
import com.w6s.getCtxApp

/**
 * @Package: com.w6s.module.emblem
 * @ClassName: EmblemBtnSettings
 * @Description: 勋章按钮设置
 */
class EmblemBtnSettings(
    @SerializedName("enabled")
    var enable: Boolean = false,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("en_name")
    var enName: String = "",
    @SerializedName("jump_type")
    var jumpType: String = "",
    @SerializedName("link")
    var link: String = "",
    @SerializedName("app_id")
    var appId: String = "",
    @SerializedName("owner_id")
    var orgId: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmblemBtnSettings> = Creator()
    }


    /**
     * The label is chosen by locale with no fallback to the other language; if the chosen one is
     * empty, the emblem_to_fetch resource is used instead. For example, an English locale with
     * enName "" returns the resource string even when name is set.
     */
    fun getShowBtnText(): String {
        var name = if(LanguageUtil.isZhLocal(getCtxApp())){
            this.name
        }else  enName
        if(TextUtils.isEmpty(name)){
            name = getCtxApp().getString(R.string.emblem_to_fetch)
        }
        return name
    }

    fun isFetchFromApp(): Boolean {
        // Both conditions must hold, so jumpType "app" with an empty appId gives false; the match
        // on jumpType is exact and case-sensitive.
        return jumpType == "app" && !TextUtils.isEmpty(appId)
    }

    fun isFetchFromLink(): Boolean {
        // Same rule as isFetchFromApp, with "link" and a non-empty link; if jumpType is neither
        // value, both checks are false.
        return jumpType == "link" && !TextUtils.isEmpty(link)
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here must match the argument order the Creator reads.
        dest.writeInt(if (enable) 1 else 0)
        dest.writeString(name)
        dest.writeString(enName)
        dest.writeString(jumpType)
        dest.writeString(link)
        dest.writeString(appId)
        dest.writeString(orgId)
    }

    class Creator : Parcelable.Creator<EmblemBtnSettings> {
        override fun createFromParcel(parcel: Parcel): EmblemBtnSettings {
            return EmblemBtnSettings(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EmblemBtnSettings?> {
            return arrayOfNulls(size)
        }
    }
}
