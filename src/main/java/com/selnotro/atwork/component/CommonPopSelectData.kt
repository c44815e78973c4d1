/*
 * Holds a pop-up's option strings and the chosen option, if any, as a Parcelable so the pair can
 * pass between components.
 */
package com.selnotro.atwork.component

import android.os.Parcel
import android.os.Parcelable

class CommonPopSelectData(var itemList: MutableList<String> = mutableListOf(), var itemSelect:String? = null): Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CommonPopSelectData> = object : Parcelable.Creator<CommonPopSelectData> {
            override fun createFromParcel(source: Parcel): CommonPopSelectData = CommonPopSelectData(source)
            override fun newArray(size: Int): Array<CommonPopSelectData?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the list and then the selected text, in the order writeToParcel writes them; a null
     * selection comes back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.createStringArrayList() as MutableList<String>,
        parcel.readString()
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(itemList)

        writeString(itemSelect)
    }
}
