/*
 * Request body for an urge, holding a channel and a list of reminder texts. Gson serializes it,
 * and it also travels between components as a Parcelable. The parcel holds the channel first and
 * then the reminders list.
 */
package com.selnotro.atwork.api.sdk.bing.requestJson

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UrgeReq() : Parcelable {

    /**
     * 哪个频道推送催办
     */
    @SerializedName("channel")
    var channel: String = ""

    /**
     * 催办内容
     */
    @SerializedName("reminders")
    var reminders: ArrayList<String> = arrayListOf()

    constructor(channel: String, reminders: ArrayList<String>) : this() {
        this.channel = channel
        this.reminders = reminders
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel)
        parcel.writeStringList(reminders)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UrgeReq> {
        override fun createFromParcel(parcel: Parcel): UrgeReq {
            // Reads the channel and then the reminders, in the order writeToParcel wrote them. A
            // null value in either slot fails its !! check and throws.
            return UrgeReq(parcel.readString()!!, parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<UrgeReq?> {
            return arrayOfNulls(size)
        }
    }


}
