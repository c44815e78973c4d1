/*
 * Carries the org id and a customised my-apps list, serialised by Gson under snake_case keys and
 * also flattened to a Parcel. writeToParcel and CREATOR must agree on one order: opsType, orgId,
 * list size, then each MyAppsResp in turn.
 */
package com.selnotro.atwork.api.sdk.app.requestJson

import android.os.Parcel
import android.os.Parcelable

import com.selnotro.atwork.api.sdk.app.responseJson.MyAppsResp
import com.google.gson.annotations.SerializedName

/**
 * 保存 自定义 我的应用列表
 */

class SaveMyAppsReq(

        @SerializedName("ops_type")
        val opsType: String = "customize",

        @SerializedName("org_id")
        var orgId: String = "",

        @SerializedName("customize_apps")
        var myApps: List<MyAppsResp> = mutableListOf()

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveMyAppsReq> = object : Parcelable.Creator<SaveMyAppsReq> {

            override fun createFromParcel(source: Parcel): SaveMyAppsReq {
                return source.run {
                    // Strings are read positionally into opsType and then orgId; a null string
                    // would make the non-null assertion throw.
                    SaveMyAppsReq(
                            readString()!!,
                            readString()!!,
                            readInt().let { mySize ->
                                ArrayList<MyAppsResp>(mySize).apply {
                                    // Consumes exactly the count that writeToParcel wrote, e.g. a
                                    // size of 2 reads two MyAppsResp records back to back, and a
                                    // size of 0 leaves the list empty.
                                    for (i in 0 until mySize) {
                                        val myAppsResp = MyAppsResp.CREATOR.createFromParcel(source)
                                        add(myAppsResp)
                                    }
                                }
                            })
                }
            }

            override fun newArray(size: Int): Array<out SaveMyAppsReq?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(opsType)
            writeString(orgId)
            // The size prefix tells createFromParcel how many entries follow.
            writeInt(myApps.size)
            myApps.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
