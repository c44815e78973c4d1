/*
 * Placeholder entry mirroring the add item: every ShowListItem property is empty, -1 or false, so
 * it can be placed in a ShowListItem list with no real user behind it. select does nothing and
 * isSelect is always false. Its parcel form is a single int that the reader discards before
 * building a new instance.
 */
package com.selnotro.atwork.infrastructure.model.user

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.model.ShowListItem

class ItemRemove : ShowListItem {
    override val id: String
        get() = ""
    override val domainId: String
        get() = ""
    override val title: String
        get() = ""
    override val titlePinyin: String
        get() = ""
    override val avatar: String
        get() = ""
    override val phone: String
        get() = ""
    override val status: String
        get() = ""
    override val info: String
        get() = ""
    override val participantTitle: String
        get() = ""
    override val readTime: Long
        get() = -1L
    override val isOnline: Boolean
        get() = false
    override val isSelect: Boolean
        get() = false

    override fun getTitleI18n(ctx: Context): String {
        return ""
    }

    override fun select(isSelect: Boolean) {

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a lone marker int so the reader has exactly one value to consume and stay aligned
     * with the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ItemRemove> {
        override fun createFromParcel(parcel: Parcel): ItemRemove {
            parcel.readInt()
            return ItemRemove()
        }

        override fun newArray(size: Int): Array<ItemRemove?> {
            return arrayOfNulls(size)
        }
    }
}
