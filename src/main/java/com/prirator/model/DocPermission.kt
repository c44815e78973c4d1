/*
 * Holds the set of yes/no rights for a document, filled from JSON by Gson and passed between
 * Android components as a Parcelable. Each flag goes into the parcel as an int, and CREATOR reads
 * the ints back by position in the same seventeen-field order. The constructor parameter order,
 * writeToParcel and createFromParcel must therefore always change together.
 */
package com.prirator.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to true. Because all parameters have defaults, Kotlin emits a no-argument
 * constructor that Gson uses, so a key missing from the JSON leaves that right granted.
 */
class DocPermission(

        @SerializedName("upload")
        var upload: Boolean = true,

        @SerializedName("download")
        var download: Boolean = true,

        @SerializedName("view")
        var view: Boolean = true,

        @SerializedName("property")
        var property: Boolean = true,

        @SerializedName("rename")
        var rename: Boolean = true,

        @SerializedName("copy")
        var copy: Boolean = true,

        @SerializedName("move")
        var move: Boolean = true,

        @SerializedName("lock")
        var lock: Boolean = true,

        @SerializedName("delete")
        var delete: Boolean = true,

        @SerializedName("endpoint")
        var endpoint: Boolean = true,

        @SerializedName("share")
        var share: Boolean = true,

        @SerializedName("forward")
        var forward: Boolean = true,

        @SerializedName("create_dir")
        var createDir: Boolean = true,

        @SerializedName("invite")
        var invite: Boolean = true,

        @SerializedName("management")
        var management: Boolean = true,

        @SerializedName("settings")
        var settings: Boolean = true,

        @SerializedName("delete_volume")
        var deleteVolume: Boolean = true

) : Parcelable {

    /**
     * Encodes each Boolean as 1 or 0, one int per flag, in constructor order. Adding a field
     * anywhere but the end of both this method and createFromParcel shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (this.upload) 1 else 0)
        dest.writeInt(if (this.download) 1 else 0)
        dest.writeInt(if (this.view) 1 else 0)
        dest.writeInt(if (this.property) 1 else 0)
        dest.writeInt(if (this.rename) 1 else 0)
        dest.writeInt(if (this.copy) 1 else 0)
        dest.writeInt(if (this.move) 1 else 0)
        dest.writeInt(if (this.lock) 1 else 0)
        dest.writeInt(if (this.delete) 1 else 0)
        dest.writeInt(if (this.endpoint) 1 else 0)
        dest.writeInt(if (this.share) 1 else 0)
        dest.writeInt(if (this.forward) 1 else 0)
        dest.writeInt(if (this.createDir) 1 else 0)
        dest.writeInt(if (this.invite) 1 else 0)
        dest.writeInt(if (this.management) 1 else 0)
        dest.writeInt(if (this.settings) 1 else 0)
        dest.writeInt(if (this.deleteVolume) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DocPermission> = object : Parcelable.Creator<DocPermission> {

            override fun createFromParcel(parcel: Parcel): DocPermission {
                // Kotlin evaluates arguments left to right, so the Nth readInt fills the Nth
                // constructor parameter. Any non-zero int decodes as true; for example, the 1
                // written for upload becomes upload = true.
                return DocPermission(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<DocPermission?> {
                return arrayOfNulls(size)
            }
        }
    }
}
