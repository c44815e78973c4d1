/*
 * Holds one emblem record that Gson fills from JSON keys such as "badge_id" and "icon", and that
 * is passed between Android components as a Parcelable. writeToParcel and CREATOR must walk the
 * fields in the same order. The nested EmblemIcon writes and reads its own bytes between emblemId
 * and name. getShowName picks which of the two names to display from the app's current locale.
 */
package com.selnotro.atwork.infrastructure.model.user

import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.google.gson.annotations.SerializedName
import com.w6s.module.emblem.EmblemIcon

class EmblemInfo(
    @SerializedName("domain_id")
    var domainId: String = "",

    @SerializedName("owner_id")
    var ownerId: String = "",

    @SerializedName("badge_id")
    var emblemId: String = "",

    @SerializedName("icon")
    var emblemIcon: EmblemIcon = EmblemIcon(),

    @SerializedName("name")
    var name: String = "",

    @SerializedName("en_name")
    var enName: String = ""

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Any reordered, added or removed field must change createFromParcel the same way, or every
     * later value is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(domainId)
        writeString(ownerId)
        writeString(emblemId)
        emblemIcon.writeToParcel(this, flags)
        writeString(name)
        writeString(enName)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<EmblemInfo> {
            override fun createFromParcel(source: Parcel): EmblemInfo  = with(source) {
                // Each readString()!! relies on the writer having stored a non-null string, which
                // holds because every written field is a non-null String.
                EmblemInfo(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    EmblemIcon.CREATOR.createFromParcel(source)!!,
                    readString()!!,
                    readString()!!,
                )
            }

            override fun newArray(size: Int): Array<EmblemInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Chooses name when LanguageUtil reports a Chinese locale for the app context, otherwise
     * enName, which is returned even when it is empty.
     */
    fun getShowName(): String {
        return if (LanguageUtil.isZhLocal(getAppContext())) name else enName
    }

}
