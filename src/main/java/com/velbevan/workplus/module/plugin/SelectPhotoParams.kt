/*
 * Parcelable and Gson-mapped options for picking photos from the album: an image size spec shared
 * with TakePhotoParams plus a selection cap. Parcel order is the nested Specs block first, then
 * the cap.
 */
package com.velbevan.workplus.module.plugin

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SelectPhotoParams() : Parcelable {
    @SerializedName("specs")
    var specs: TakePhotoParams.Specs = TakePhotoParams.Specs()

    /**
     * Defaults to 9 when neither the JSON nor the constructor supplies a value.
     */
    @SerializedName("max_select_count")
    var maxSelectCount = 9

    constructor(
        specs: TakePhotoParams.Specs = TakePhotoParams.Specs(),
        maxSelectCount: Int = 9
    ) : this() {
        this.specs = specs
        this.maxSelectCount = maxSelectCount

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectPhotoParams> {
            override fun createFromParcel(parcel: Parcel) = SelectPhotoParams().apply {
                // Must read in the same order writeToParcel writes: three Specs ints, then the
                // count.
                specs = TakePhotoParams.Specs.CREATOR.createFromParcel(parcel)
                maxSelectCount = parcel.readInt()

            }

            override fun newArray(size: Int) = arrayOfNulls<SelectPhotoParams>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        specs.writeToParcel(parcel, flags)
        parcel.writeInt(maxSelectCount)

    }
}
