/*
 * A company (org) a federation user works in, as the user's profile shows it: the org's code and
 * name, the user's mobile and email there, and the job titles held. Parceling writes the four
 * strings, then the job titles framed by a presence flag.
 */
package com.selnotro.atwork.infrastructure.model.federation

import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.model.federation.data.FederationCompanyPositionData

class FederationCompany(
    val id: String,
    val name: String?,
    val mobile: String?,
    val email: String?,
    val position: List<FederationCompanyPositionData>?
) : Parcelable {

    val showName: String?
        get() = name

    val firstJobTitle: String?
        get() = position?.firstOrNull()?.jobTitle

    /**
     * Every job title held, empty ones left out.
     */
    val completeJobTitles: List<String>
        get() = position?.mapNotNull { it.jobTitle?.takeIf { title -> title.isNotEmpty() } } ?: emptyList()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(mobile)
        dest.writeString(email)
        if (position == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeStringList(position.map { it.jobTitle })
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FederationCompany> {
        override fun createFromParcel(parcel: Parcel): FederationCompany {
            val id = parcel.readString()!!
            val name = parcel.readString()
            val mobile = parcel.readString()
            val email = parcel.readString()
            val position = if (parcel.readInt() == 0) null else parcel.createStringArrayList()?.map { FederationCompanyPositionData(it) }
            return FederationCompany(id, name, mobile, email, position)
        }

        override fun newArray(size: Int): Array<FederationCompany?> = arrayOfNulls(size)
    }
}
