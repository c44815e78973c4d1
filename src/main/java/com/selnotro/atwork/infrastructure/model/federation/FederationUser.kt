/*
 * Describes a federated user with display fields, source ids and an optional company list, and
 * takes its display text from the first company. That company's show name, prefixed with "@",
 * becomes displayInfo, and its first job title becomes the info. Parceling writes the eight base
 * strings, then the companies framed by a presence flag and a count. createFromParcel must read
 * them back in that same order.
 */
package com.selnotro.atwork.infrastructure.model.federation

import android.os.Parcel
import android.os.Parcelable

class FederationUser(
    override val federationId: String,
    override val federationUserId: String,
    override var name: String,
    override val pinyin: String?,
    override val initial: String?,
    override var avatarMedia: String? = null,
    override val sourceDomainId: String,
    override val sourceUserId: String,
    var companies: List<FederationCompany>? = null
) : FederationBaseUser(federationId, federationUserId, name, avatarMedia, pinyin, initial, sourceDomainId, sourceUserId) {

    val showCompanyName: String?
        get() {
            // Only the first company is used; null or empty companies give null.
            return companies?.firstOrNull()?.showName
        }

    val firstJobTitle: String?
        get() {
            return companies?.firstOrNull()?.firstJobTitle
        }

    val displayInfo: String?
        get() {
            // Returns null when there is no company name; otherwise a name "X" becomes "@X".
            val company = showCompanyName ?: return null

            return "@${company}"
        }

    val isSourceLegal: Boolean
        get() {
            // Both source ids must be non-empty; an empty string in either one makes this false.
            return sourceDomainId.isNotEmpty() && sourceUserId.isNotEmpty()
        }

    fun isDisplayMetaDataDifferent(name: String?, avatar: String?): Boolean {
        // Kotlin's != is null-safe, so null matches null; passing the stored name and a null
        // avatar when the stored avatar is also null returns false.
        return name != this.name || avatar != this.avatar
    }

    override fun getInfo(): String? {
        return firstJobTitle
    }

    companion object CREATOR : Parcelable.Creator<FederationUser> {
        override fun createFromParcel(parcel: Parcel): FederationUser {
            val federationId = parcel.readString()!!
            val federationUserId = parcel.readString()!!
            val name = parcel.readString()!!
            val pinyin = parcel.readString()
            val initial = parcel.readString()
            val avatarMedia = parcel.readString()
            val sourceDomainId = parcel.readString()!!
            val sourceUserId = parcel.readString()!!
            // a presence flag precedes the company count
            val companies = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Companies are rebuilt through FederationCompany.CREATOR directly, which pairs
                // with company.writeToParcel below; unlike writeParcelable, that write records no
                // class name.
                ArrayList<FederationCompany>(size).also {
                    for (i in 0 until size) {
                        it.add(FederationCompany.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return FederationUser(federationId, federationUserId,
                name, pinyin, initial, avatarMedia,
                sourceDomainId, sourceUserId, companies)
        }

        override fun newArray(size: Int): Array<FederationUser?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(federationId)
        dest.writeString(federationUserId)
        dest.writeString(name)
        dest.writeString(pinyin)
        dest.writeString(initial)
        dest.writeString(avatarMedia)
        dest.writeString(sourceDomainId)
        dest.writeString(sourceUserId)
        // Writes 0 for null, or 1, the size and then each company's fields inline; for example,
        // one company writes 1, 1 and then its data.
        if (companies == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(companies!!.size)
            for (company in companies!!) {
                company.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    fun isLegal(): Boolean {
        return true
    }
}
