/*
 * Holds one entry of the customized apps list, where "entry_id" is stored in bundleId and
 * "customize_time" in recentUsedTime. Parceling writes and reads the four fields in one fixed
 * order: appId, bundleId, orgId, recentUsedTime. Changing the order on one side requires the same
 * change on the other.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MyAppsResp (
        @SerializedName("app_id")
        var appId:String,
        @SerializedName("entry_id")
        var bundleId:String,
        @SerializedName("org_id")
        var orgId:String,
        @SerializedName("customize_time")
        var recentUsedTime:Long
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appId)
        dest.writeString(bundleId)
        dest.writeString(orgId)
        dest.writeLong(recentUsedTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyAppsResp> {
        override fun createFromParcel(parcel: Parcel): MyAppsResp {
            // Each !! throws a NullPointerException if the parcel yields a null string, because
            // the constructor accepts only non-null strings.
            return MyAppsResp(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong())
        }

        override fun newArray(size: Int): Array<MyAppsResp?> {
            return arrayOfNulls(size)
        }
    }
}
