/*
 * Maps the app store list response, whose "result" object carries the total count, the app
 * records, per-app subscription counts and entries, a map of named counts, and the string lists
 * under "access_list" and "applying_list". Every field starts at zero or an empty collection, so a
 * missing key leaves a usable empty value rather than null. Result is Parcelable, but only a
 * single int marker crosses the parcel. A Result rebuilt from a parcel is therefore always a fresh
 * empty instance with a zero total and empty collections, whatever the sender held.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.SubscribedCount
import com.selnotro.atwork.infrastructure.model.app.SubscribedEntry
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class AppStoreListResponseJson : BasicResponseJSON() {
    @SerializedName("result")
    @JvmField
    var result: Result = Result()

    class Result() : Parcelable {
        @SerializedName("total_count")
        var mTotalCount: Int = 0

        @SerializedName("records")
        var mRecords: ArrayList<App> = ArrayList()

        @SerializedName("subscribed_count")
        var mSubscribedCount: ArrayList<SubscribedCount> = ArrayList()

        @SerializedName("counts")
        var mCounts: HashMap<String, Int> = HashMap()

        @SerializedName("subscribed_entry")
        var mSubscribedEntry: ArrayList<SubscribedEntry> = ArrayList()

        @SerializedName("access_list")
        var mAccessList: ArrayList<String> = ArrayList()

        @SerializedName("applying_list")
        var mApplyingList: ArrayList<String> = ArrayList()

        override fun describeContents(): Int {
            return 0
        }

        // Only a marker is written; the content is not carried across the parcel
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                // Consumes the marker so the parcel position matches what writeToParcel wrote,
                // then discards it; the returned Result keeps only its defaults.
                parcel.readInt()
                return Result()
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }
    }
}
