/*
 * Placeholder entry that satisfies ShowListItem with empty strings, a readTime of -1 and false for
 * online and selected state, so it can sit among real list items without carrying data. select
 * ignores its argument, so the entry never becomes selected. Parceling writes one int and reading
 * consumes that int before returning a fresh instance, since there is no state to restore.
 */
package com.selnotro.atwork.infrastructure.model.user

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.model.ShowListItem

class ItemAdd : ShowListItem {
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
     * The 1 carries no data; createFromParcel reads it back, so writer and reader consume the same
     * four bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ItemAdd> {
        override fun createFromParcel(parcel: Parcel): ItemAdd {
            parcel.readInt()
            return ItemAdd()
        }

        override fun newArray(size: Int): Array<ItemAdd?> {
            return arrayOfNulls(size)
        }
    }
}
