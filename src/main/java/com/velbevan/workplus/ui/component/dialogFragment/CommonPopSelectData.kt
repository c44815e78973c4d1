/*
 * Wraps a list of option strings and the currently selected option so they can be passed as a
 * Parcelable.
 */
package com.velbevan.workplus.ui.component.dialogFragment

import android.os.Parcel
import android.os.Parcelable

class CommonPopSelectData(var itemList: MutableList<String> = mutableListOf(), var itemSelect: String? = null): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(itemList)
        out.writeString(itemSelect)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommonPopSelectData> {
            // Reads the fields in the order writeToParcel wrote them, list first and then
            // selection, and the selection may be null.
            override fun createFromParcel(source: Parcel): CommonPopSelectData = CommonPopSelectData(source.createStringArrayList()!!, source.readString())

            override fun newArray(size: Int): Array<CommonPopSelectData?> = arrayOfNulls(size)
        }
    }
}
