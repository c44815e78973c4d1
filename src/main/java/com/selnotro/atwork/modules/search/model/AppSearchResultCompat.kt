/*
 * Carries a search key, its value and the matching AppBundles list across a Parcel, so app search
 * results can pass between Android components. writeToParcel writes the two strings, then the list
 * size, then each bundle, and CREATOR reads them back in exactly that order, so both sides must
 * always change together.
 */
package com.selnotro.atwork.modules.search.model

import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.model.app.AppBundles

class AppSearchResultCompat(val searchKey: String, val searchValue: String, val resultList: List<AppBundles>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(searchKey)
        out.writeString(searchValue)
        out.writeInt(resultList.size)
        resultList.forEach { out.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<AppSearchResultCompat> {
        override fun createFromParcel(parcel: Parcel): AppSearchResultCompat {
            val searchKey = parcel.readString()
            val searchValue = parcel.readString()
            val list = mutableListOf<AppBundles>()
            // The count written ahead of the items says how many bundles to read, and a count of
            // zero yields an empty list.
            val size = parcel.readInt()
            (0 until size).forEach { _ ->
                list.add(parcel.readParcelable(AppSearchResultCompat::class.java.classLoader))
            }
            return AppSearchResultCompat(searchKey, searchValue, list)
        }

        override fun newArray(size: Int): Array<AppSearchResultCompat?> {
            return arrayOfNulls(size)
        }
    }
}
