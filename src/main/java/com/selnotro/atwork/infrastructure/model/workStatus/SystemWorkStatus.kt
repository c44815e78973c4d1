/*
 * Holds a preset work status with the fields of WorkStatus plus a sortOrder, and lets it cross a
 * Parcel. writeToParcel writes the base fields in the same order as WorkStatus and then adds
 * sortOrder, and Creator.createFromParcel reads them back in exactly that order, so the two must
 * change together. Equality and hashing come from WorkStatus, so sortOrder plays no part in them.
 */
package com.selnotro.atwork.infrastructure.model.workStatus

import android.os.Parcel
import android.os.Parcelable

/**
 * 预置的工作状态
 */
open class SystemWorkStatus(
        override val statusId: String,
        override val domainId: String,
        override val icon: String,
        override val title: String,
        override val enTitle: String?,
        override val twTitle: String?,
        override val statusReply: WorkStatusReply?,
        override val suggestion: Boolean,
        override var disabled: Boolean,
        /**
         * 排序
         */
        val sortOrder: Int
): WorkStatus(statusId, domainId, icon, title, enTitle, twTitle, statusReply, suggestion, disabled) {

    /**
     * The layout is six strings, then a 0/1 presence flag followed by the nested reply when the
     * flag is 1, then suggestion and disabled as 0/1 ints, and sortOrder last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusId)
        parcel.writeString(domainId)
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(enTitle)
        parcel.writeString(twTitle)
        val statusReply = this.statusReply
        if(statusReply == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            statusReply.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (suggestion) 1 else 0)
        parcel.writeInt(if (disabled) 1 else 0)
        parcel.writeInt(sortOrder)
    }

    class Creator : Parcelable.Creator<SystemWorkStatus> {
        override fun createFromParcel(parcel: Parcel): SystemWorkStatus {
            // Arguments are evaluated in the order written, which keeps each read aligned with its
            // matching write. Reordering them would shift every later field.
            return SystemWorkStatus(
                    statusId = parcel.readString(),
                    domainId = parcel.readString(),
                    icon = parcel.readString(),
                    title = parcel.readString(),
                    enTitle = parcel.readString(),
                    twTitle = parcel.readString(),
                    statusReply = if (parcel.readInt() == 0) null else WorkStatusReply.CREATOR.createFromParcel(parcel),
                    suggestion = parcel.readInt() != 0,
                    disabled = parcel.readInt() != 0,
                    sortOrder = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SystemWorkStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemWorkStatus> = Creator()
    }

}
