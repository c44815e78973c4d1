/*
 * Carries an id, avatar, name, path and isOrg flag across components as a Parcelable. The four
 * strings are written first, then isOrg as 1 or 0, and CREATOR reads them back in that same order.
 */
package com.prirator.model

import android.os.Parcel
import android.os.Parcelable

class DocRoleView(

        var id: String = "",

        var avatar: String = "",

        var name: String = "",

        var path: String = "",

        var isOrg: Boolean = false

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.avatar)
        dest.writeString(this.name)
        dest.writeString(this.path)
        dest.writeInt(if (this.isOrg) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DocRoleView> = object : Parcelable.Creator<DocRoleView> {

            override fun createFromParcel(parcel: Parcel): DocRoleView {
                // These non-null assertions hold for parcels written by writeToParcel, because
                // every string field is a non-null String.
                return DocRoleView(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<DocRoleView?> {
                return arrayOfNulls(size)
            }
        }
    }
}
