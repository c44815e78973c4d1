/*
 * Holds one discussion within a federation, with its owner and an optional member list, and
 * presents it to list screens through ShowListItem. The title comes from name, the info from
 * intro, the avatar from avatarMedia, the id from discussionId and the domain from federationId.
 * Selection is a local mutable flag that is not parceled. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. The member list is
 * framed by a presence flag and a count, so a null list and an empty list both survive the round
 * trip.
 */
package com.selnotro.atwork.infrastructure.model.federation

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.selnotro.atwork.infrastructure.model.ShowListItem

import java.util.ArrayList

class FederationDiscussion(val federationId: String,
                           val discussionId: String,
                           val name: String,
                           val avatarMedia: String?,
                           val intro: String?,
                           val owner: FederationMetaUser?,
                           var members: List<FederationDiscussionMember>?,
                           val createTime: Long,
                           var modifyTime: Long) : ShowListItem {
    /**
     * Selection state for list pickers; it is never written to the parcel, so an unparceled copy
     * always starts unselected.
     */
    private var select: Boolean = false

    override fun getTitle(): String {
        return name
    }
    /**
     * The context is ignored; the localized title is just showName, which is the raw name.
     */
    override fun getTitleI18n(context: Context?): String {
        return showName
    }
    override fun getParticipantTitle(): String {
        return showName
    }
    override fun getInfo(): String? {
        return intro
    }

    override fun getPhone(): String {
        return ""
    }

    override fun getStatus(): String? {
        return null
    }

    override fun getTitlePinyin(): String? {
        return null
    }

    override fun getReadTime(): Long {
        return 0
    }

    override fun getAvatar(): String? {
        return avatarMedia
    }

    override fun isOnline(): Boolean {
        return true
    }

    override fun getId(): String {
        return discussionId
    }

    override fun getDomainId(): String {
        return federationId
    }

    val showName: String
        get() {
            return name
        }

    /**
     * True only when members is non-null and has at least one entry; null and an empty list both
     * give false.
     */
    fun membersLegal(): Boolean {
        return members.isNullOrEmpty().not()
    }

    override fun isSelect(): Boolean {
        return this.select
    }

    override fun select(isSelect: Boolean) {
        this.select = isSelect
    }

    /**
     * Toggles the current state, so calling it twice restores the original value.
     */
    fun select() {
        select(!select)
    }

    companion object CREATOR : Parcelable.Creator<FederationDiscussion> {
        override fun createFromParcel(parcel: Parcel): FederationDiscussion {
            val federationId = parcel.readString()
            val discussionId = parcel.readString()
            val name = parcel.readString()
            val avatarMedia = parcel.readString()
            val intro = parcel.readString()
            // owner may be null; readParcelable pairs with writeParcelable, which records the
            // class name, so a class loader is passed to rebuild it.
            val owner = parcel.readParcelable<FederationMetaUser>(FederationDiscussion::class.java.classLoader)
            // a presence flag precedes the member count
            val members = if (parcel.readInt() == 0) {
                null
            } else {
                // For example, flag 1 then size 2 reads two members, while flag 1 then size 0
                // yields an empty list that stays distinct from null.
                val size = parcel.readInt()
                ArrayList<FederationDiscussionMember>(size).also {
                    for (i in 0 until size) {
                        // The !! makes a null entry in the parcel throw rather than put null into
                        // the list.
                        it.add(parcel.readParcelable(FederationDiscussion::class.java.classLoader)!!)
                    }
                }
            }
            val createTime = parcel.readLong()
            val modifyTime = parcel.readLong()
            // The !! on the three required strings throws NullPointerException if the parcel held
            // null for any of them.
            return FederationDiscussion(
                federationId!!,
                discussionId!!,
                name!!,
                avatarMedia,
                intro,
                owner,
                members,
                createTime,
                modifyTime
            )
        }

        override fun newArray(size: Int): Array<FederationDiscussion?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(federationId)
        dest.writeString(discussionId)
        dest.writeString(name)
        dest.writeString(avatarMedia)
        dest.writeString(intro)
        dest.writeParcelable(owner, flags)
        // Writes 0 for null, or 1 followed by the size and each member; this framing must mirror
        // createFromParcel exactly or every later field is misread.
        if (members == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(members!!.size)
            for (member in members!!) {
                dest.writeParcelable(member, flags)
            }
        }
        // The timestamps come last, so they are read correctly only if the member block above is
        // consumed exactly.
        dest.writeLong(createTime)
        dest.writeLong(modifyTime)
    }
}
