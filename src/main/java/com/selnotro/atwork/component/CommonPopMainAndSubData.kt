/*
 * Holds a common pop-up's main texts and sub texts as two string lists, and passes them between
 * components as a Parcelable by writing and reading the lists in a fixed order.
 */
package com.selnotro.atwork.component

import android.os.Parcel
import android.os.Parcelable

class CommonPopMainAndSubData(
    var itemMainContentList: MutableList<String> = mutableListOf(),
    var itemSubContentList: MutableList<String> = mutableListOf()
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CommonPopMainAndSubData> = object : Parcelable.Creator<CommonPopMainAndSubData> {
            override fun createFromParcel(source: Parcel): CommonPopMainAndSubData = CommonPopMainAndSubData(source)
            override fun newArray(size: Int): Array<CommonPopMainAndSubData?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the main list first and the sub list second, mirroring writeToParcel; swapping either
     * side would exchange the two lists.
     */
    private constructor(parcel: Parcel) : this(
        parcel.createStringArrayList() as MutableList<String>,
        parcel.createStringArrayList() as MutableList<String>
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(itemMainContentList)

        writeStringList(itemSubContentList)
    }
}
