/*
 * Carries a list of members to add, serialized by Gson under members and passed between Android
 * components as a Parcelable. writeToParcel writes a count followed by each member, and
 * createFromParcel reads that same count and layout back. The two methods must therefore change
 * together.
 */
package com.selnotro.atwork.api.sdk.bing.requestJson

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.w6s.module.bing.model.BingMember

class BingAddMembersReq : Parcelable {

    @SerializedName("members")
    var members: ArrayList<BingMember> = arrayListOf()

    constructor()

    constructor(members: ArrayList<BingMember>) : this() {
        this.members = members
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many readParcelable calls to make. For an
        // empty list, only a zero is written.
        parcel.writeInt(members.size)

        members.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BingAddMembersReq> {
        override fun createFromParcel(parcel: Parcel): BingAddMembersReq {
            val count = parcel.readInt()
            val members = ArrayList<BingMember?>(count)

            (0 until count).forEach {
                // The class loader of this class is used to resolve the BingMember type that
                // writeParcelable stored.
                members.add(parcel.readParcelable(BingAddMembersReq::class.java.classLoader))
            }

            // entries are kept as read, including nulls
            @Suppress("UNCHECKED_CAST")
            return BingAddMembersReq(members as ArrayList<BingMember>)
        }

        override fun newArray(size: Int): Array<BingAddMembersReq?> {
            return arrayOfNulls(size)
        }
    }


}
