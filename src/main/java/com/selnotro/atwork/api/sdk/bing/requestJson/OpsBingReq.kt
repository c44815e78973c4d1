/*
 * Wraps a list of ids sent under bing_ids. As a Parcelable, it stores that list as a single string
 * list, so writing and reading are one call each.
 */
package com.selnotro.atwork.api.sdk.bing.requestJson

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OpsBingReq: Parcelable {

    @SerializedName("bing_ids")
    var bingIds: ArrayList<String> = arrayListOf()

    constructor()


    constructor(bingIds: ArrayList<String>) : this() {
        this.bingIds = bingIds
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(bingIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpsBingReq> {
        override fun createFromParcel(parcel: Parcel): OpsBingReq {
            // createStringArrayList reads back what writeStringList wrote, and an empty list
            // returns as empty. The !! turns a null list into an exception.
            return OpsBingReq(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<OpsBingReq?> {
            return arrayOfNulls(size)
        }
    }

}
