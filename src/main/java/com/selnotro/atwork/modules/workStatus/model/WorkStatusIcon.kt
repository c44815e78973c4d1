/*
 * Describes one work status icon that Gson parses and Android passes as a Parcelable; the raw
 * resource string is stored as given and only rewritten when read through iconRes.
 */
package com.selnotro.atwork.modules.workStatus.model

import android.os.Parcel
import android.os.Parcelable
import com.velbevan.workplus.ui.iconfont.component.typeface.W6sIconFont
import com.google.gson.annotations.SerializedName

data class WorkStatusIcon(@SerializedName("icon_res") private val _iconRes: String, @SerializedName("icon_name") val iconName: String, @SerializedName("title") val title: String) : Parcelable {

    val iconRes
        get() =
            if (_iconRes.startsWith("iconfont://")) {
                "iconfont://${W6sIconFont.mappingPrefix}_${_iconRes.substringAfter("iconfont://")}"
            } else {
                _iconRes
            }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The raw _iconRes is written rather than iconRes, so the prefix is added once on read
            // instead of twice; the write order must match createFromParcel.
            writeString(_iconRes)
            writeString(iconName)
            writeString(title)
        }
    }

    companion object {
        const val NOTHING = "nothing"

        @JvmField
        val CREATOR: Parcelable.Creator<WorkStatusIcon> = object : Parcelable.Creator<WorkStatusIcon> {
            override fun createFromParcel(parcel: Parcel) =
                    WorkStatusIcon(_iconRes = parcel.readString()!!, iconName = parcel.readString()!!, title = parcel.readString()!!)

            override fun newArray(size: Int): Array<WorkStatusIcon?>? {
                return arrayOfNulls<WorkStatusIcon>(size)
            }
        }
    }
}
