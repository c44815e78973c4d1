/*
 * Holds an enabled flag plus Chinese and English info text for emblem display, parsed from JSON,
 * parcelled as one int flag followed by two strings, with showInfo choosing the text by locale.
 */
package com.w6s.module.emblem

import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.google.gson.annotations.SerializedName

class EmblemAdditionalSettings(
    @SerializedName("enabled")
    var enable:Boolean = false,
    @SerializedName("info")
    var info:String = "",
    @SerializedName("en_info")
    var enInfo:String = ""
): Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmblemAdditionalSettings> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean travels as int 1 or 0, and the Creator treats any nonzero value as true.
        dest.writeInt(if (enable) 1 else 0)
        dest.writeString(info)
        dest.writeString(enInfo)
    }

    class Creator : Parcelable.Creator<EmblemAdditionalSettings> {
        override fun createFromParcel(parcel: Parcel): EmblemAdditionalSettings {
            return EmblemAdditionalSettings(parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EmblemAdditionalSettings?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Unlike Emblem.titleName there is no fallback here: a non-Chinese locale returns enInfo even
     * when it is empty.
     */
    val showInfo:String
        get() = if(LanguageUtil.isZhLocal(getAppContext())) info else enInfo

}
