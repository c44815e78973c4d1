/*
 * Carries one discussion member's federation ids, display name, avatar, pinyin, initial and source
 * domain and user ids, and passes them all to FederationBaseUser. It makes the member parcelable
 * so FederationDiscussion can write it into its member list. Its eight strings are written and
 * read back in one fixed order.
 */
package com.selnotro.atwork.infrastructure.model.federation

import android.os.Parcel
import android.os.Parcelable

open class FederationDiscussionMember(
        override val federationId: String,
        override val federationUserId: String,
        override val name: String,
        override val avatarMedia: String?,
        override val pinyin: String?,
        override val initial: String?,
        override val sourceDomainId: String,
        override val sourceUserId: String) :
        FederationBaseUser(federationId, federationUserId, name, avatarMedia, pinyin, initial, sourceDomainId, sourceUserId) {

    companion object CREATOR : Parcelable.Creator<FederationDiscussionMember> {
        /**
         * Reads in writeToParcel's order. federationId, federationUserId, name, sourceDomainId and
         * sourceUserId are required, and !! throws if any of them is null, while avatarMedia,
         * pinyin and initial may be null.
         */
        override fun createFromParcel(parcel: Parcel): FederationDiscussionMember {
            return FederationDiscussionMember(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<FederationDiscussionMember?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags plays no part here because only strings are written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(federationId)
        dest.writeString(federationUserId)
        dest.writeString(name)
        dest.writeString(avatarMedia)
        dest.writeString(pinyin)
        dest.writeString(initial)
        dest.writeString(sourceDomainId)
        dest.writeString(sourceUserId)
    }
}
