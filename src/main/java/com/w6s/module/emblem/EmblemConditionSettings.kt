/*
 * Holds the condition an emblem is judged against, filled by Gson from the JSON keys, and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR must keep the same
 * five-string order, and showUnit picks a unit by locale.
 */
package com.w6s.module.emblem

import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.google.gson.annotations.SerializedName

class EmblemConditionSettings(
    @SerializedName("param_name") var paramName: String = "",
    @SerializedName("reach_value") var reachValue: String = "",
    @SerializedName("unit") var unit: String = "",
    @SerializedName("en_unit") var enUnit: String = "",
    @SerializedName("callback_url") var callbackUrl: String = ""
) : Parcelable {

    /**
     * Evaluated on every access, so a language change shows without rebuilding the object; unlike
     * EmblemDetail's getters, an empty enUnit is returned as is.
     */
    val showUnit: String
        get() = if (LanguageUtil.isZhLocal(getAppContext())) {
            unit
        } else enUnit

    /**
     * This order is the read order in createFromParcel; swapping two writes silently swaps those
     * fields on the receiving side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paramName)
        dest.writeString(reachValue)
        dest.writeString(unit)
        dest.writeString(enUnit)
        dest.writeString(callbackUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmblemConditionSettings?> =
            object : Parcelable.Creator<EmblemConditionSettings?> {
                override fun createFromParcel(source: Parcel): EmblemConditionSettings {
                    // Each !! holds because every field is a non-null String, so each readString
                    // returns a string written above.
                    return EmblemConditionSettings(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<EmblemConditionSettings?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
