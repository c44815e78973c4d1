/*
 * Holds a bot's security settings, a secret plus keyword and allowed-IP string lists, for Gson
 * mapping and Parcel transfer. The parcel layout is secret, then keyWords, then allowIps, and
 * createFromParcel must read them in that order.
 */
package com.selnotro.atwork.infrastructure.model.bot

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * @description 机器人安全设置
 */
data class BotSecuritySettings(

    @SerializedName("secret")
    var secret: String = "",

    @SerializedName("key_words")
    var keyWords: ArrayList<String> = arrayListOf(),

    @SerializedName("allow_ips")
    var allowIps: ArrayList<String> = arrayListOf()
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(secret)
        parcel.writeStringList(keyWords)
        parcel.writeStringList(allowIps)
    }

    companion object CREATOR : Parcelable.Creator<BotSecuritySettings> {
        override fun createFromParcel(parcel: Parcel): BotSecuritySettings {
            // createStringArrayList rebuilds the lists written by writeStringList. The cast
            // requires a non-null result, so a null list slot throws, and so does a null secret
            // through !!.
            return BotSecuritySettings(
                parcel.readString()!!,
                parcel.createStringArrayList() as ArrayList<String>,
                parcel.createStringArrayList() as ArrayList<String>
            )
        }

        override fun newArray(size: Int): Array<BotSecuritySettings?> {
            return arrayOfNulls(size)
        }
    }
}
