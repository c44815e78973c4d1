/*
 * Identifies a user within a federation by the pair federationId and federationUserId, which alone
 * decide equality and hashing; parceling carries just those two strings.
 */
package com.selnotro.atwork.infrastructure.model.federation

import android.os.Parcel
import android.os.Parcelable

open class FederationMetaUser(open val federationId: String, open val federationUserId: String): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check uses is and not an exact class match, so a subclass instance with the same two
        // ids counts as equal.
        if (other !is FederationMetaUser) return false
        if (federationId != other.federationId) return false
        if (federationUserId != other.federationUserId) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the two ids as 31 × a + b, consistent with equals; for example, id hashes 1 and
        // 2 give 33.
        return 31 * federationId.hashCode() + federationUserId.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<FederationMetaUser> {
        /**
         * Both ids are required; a null read throws at !!.
         */
        override fun createFromParcel(parcel: Parcel): FederationMetaUser {
            return FederationMetaUser(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FederationMetaUser?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(federationId)
        dest.writeString(federationUserId)
    }
}
