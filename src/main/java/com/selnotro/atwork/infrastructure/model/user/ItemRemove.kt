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
    override fun getId(): String = ""
    override fun getDomainId(): String = ""
    override fun getTitle(): String = ""
    override fun getTitlePinyin(): String = ""
    override fun getAvatar(): String = ""
    override fun getPhone(): String = ""
    override fun getStatus(): String = ""
    override fun getInfo(): String = ""
    override fun getParticipantTitle(): String = ""
    override fun getReadTime(): Long = -1L
    override fun isOnline(): Boolean = false
    override fun isSelect(): Boolean = false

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
