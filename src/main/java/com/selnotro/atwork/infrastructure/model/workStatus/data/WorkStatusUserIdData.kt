/*
 * Holds a user id and a domain id, which Gson reads and writes as user_id and domain_id. It
 * implements Parcelable by hand so it can travel through a Parcel. writeToParcel and CREATOR must
 * handle the two strings in the same order.
 */
package com.selnotro.atwork.infrastructure.model.workStatus.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 数据用户相关的信息
 *
 * @property id 用户 id
 * @property domainId 域 id
 */
data class WorkStatusUserIdData(
    @SerializedName("user_id") val id: String,
    @SerializedName("domain_id") val domainId: String
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id before domainId, and createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.domainId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WorkStatusUserIdData> = object : Parcelable.Creator<WorkStatusUserIdData> {
            // The !! throws a NullPointerException if the parcel yields a null string.
            override fun createFromParcel(source: Parcel): WorkStatusUserIdData {
                return WorkStatusUserIdData(
                    id = source.readString()!!,
                    domainId = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WorkStatusUserIdData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
