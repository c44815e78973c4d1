/*
 * Stores an x/y position and writes its own Parcelable code instead of using @Parcelize.
 */
package com.selnotro.atwork.infrastructure.model

import android.os.Parcel
import android.os.Parcelable

data class FloatPos (
        var posX: Int = 0,
        var posY: Int = 0
) : Parcelable {

    /**
     * Reads posX then posY, the same order writeToParcel writes them; changing one order without
     * the other swaps the coordinates.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(posX)
            writeInt(posY)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator through the static field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<FloatPos> {
        override fun createFromParcel(parcel: Parcel): FloatPos {
            return FloatPos(parcel)
        }

        override fun newArray(size: Int): Array<FloatPos?> {
            return arrayOfNulls(size)
        }
    }
}
