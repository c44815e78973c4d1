/*
 * Adds share details to Doc: a password, item id, view count, view limit and privacy flag, and
 * moves them through a Parcel. writeToParcel writes only these five fields, and CREATOR rebuilds a
 * DocShare from them in the same order.
 */
package com.prirator.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DocShare(

        @SerializedName("password")
        var password: String = "",

        @SerializedName("item_id")
        var fileItemId: String = "",

        @SerializedName("views")
        var views: Int = 0,

        @SerializedName("view_limit")
        var viewLimit: Int = 0,

        @SerializedName("is_private")
        var IsPrivate: Boolean = true

) : Doc() {

    /**
     * IsPrivate is stored as 1 or 0, and createFromParcel treats any non-zero int as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.password)
        dest.writeString(this.fileItemId)
        dest.writeInt(this.views)
        dest.writeInt(this.viewLimit)
        dest.writeInt(if (this.IsPrivate) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DocShare> = object : Parcelable.Creator<DocShare> {

            override fun createFromParcel(parcel: Parcel): DocShare {
                return DocShare(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<DocShare?> {
                return arrayOfNulls(size)
            }
        }
    }
}
