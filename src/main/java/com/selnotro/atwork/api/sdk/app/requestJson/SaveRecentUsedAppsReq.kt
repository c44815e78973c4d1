/*
 * Carries the org id and the recently used apps list, serialised by Gson under snake_case keys and
 * also flattened to a Parcel. writeToParcel and CREATOR must agree on one order: opsType, orgId,
 * list size, then each RecentAppsResp in turn.
 */
package com.selnotro.atwork.api.sdk.app.requestJson

import android.os.Parcel
import android.os.Parcelable

import com.selnotro.atwork.api.sdk.app.responseJson.RecentAppsResp
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * 最近使用 req
 */

class SaveRecentUsedAppsReq(

        @SerializedName("ops_type")
        val opsType: String = "recently",

        @SerializedName("org_id")
        var orgId: String = "",

        @SerializedName("recently_apps")
        var recentUsedApps: List<RecentAppsResp> = mutableListOf()

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveRecentUsedAppsReq> = object : Parcelable.Creator<SaveRecentUsedAppsReq> {

            override fun createFromParcel(source: Parcel): SaveRecentUsedAppsReq {
                return source.run {
                    // Arguments are filled positionally from the parcel, so a null string in
                    // either of the first two slots would make the non-null assertion throw.
                    SaveRecentUsedAppsReq(
                            readString()!!,
                            readString()!!,
                            readInt().let { mySize ->
                                ArrayList<RecentAppsResp>(mySize).apply {
                                    // Reads exactly the written count, e.g. a count of 3 yields
                                    // three RecentAppsResp records read in sequence from the same
                                    // parcel, and a count of 0 yields an empty list.
                                    for (i in 0 until mySize) {
                                        val recentAppsResp = parcelableCreator<RecentAppsResp>().createFromParcel(source)
                                        add(recentAppsResp)
                                    }
                                }
                            })
                }
            }

            override fun newArray(size: Int): Array<out SaveRecentUsedAppsReq?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(opsType)
            writeString(orgId)
            // The count is written before the entries so the reader knows where the list ends.
            writeInt(recentUsedApps.size)
            recentUsedApps.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
