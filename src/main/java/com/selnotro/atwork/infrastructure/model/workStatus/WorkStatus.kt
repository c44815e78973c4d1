/*
 * Defines the base work status model, whose fields map to JSON keys through Gson's SerializedName
 * and which can be written to a Parcel. i18nTitle and i18nReply give localized text by handing the
 * title or reply variants to I18nInfo with the application context. Two statuses are equal when
 * statusId and domainId match, whatever the subclass or other fields. writeToParcel and Creator
 * keep one field order, and the subclasses repeat it before writing their own fields.
 */
package com.selnotro.atwork.infrastructure.model.workStatus

import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.model.i18n.I18nInfo
import com.google.gson.annotations.SerializedName
import com.w6s.ctxApp

open class WorkStatus(
        /**
         * status id
         */
        @SerializedName("_status_id")
        open val statusId: String,
        /**
         * unique domain
         */
        @SerializedName("_domain_id")
        open val domainId: String,
        @SerializedName("_icon")
        open val icon: String,
        @SerializedName("_title")
        open val title: String,
        @SerializedName("_en_title")
        open val enTitle: String?,
        @SerializedName("_tw_title")
        open val twTitle: String?,
        /**
         * 固定文案
         */
        @SerializedName("_status_reply")
        open val statusReply: WorkStatusReply?,
        /**
         * 建议: 配置为直接选择状态
         */
        @SerializedName("_suggestion")
        open val suggestion: Boolean,
        /**
         * 是否失效
         */
        @SerializedName("_disable")
        open var disabled: Boolean

): Parcelable {

    /**
     * Builds an anonymous I18nInfo over title, enTitle and twTitle and is recomputed on every
     * access rather than cached.
     */
    val i18nTitle: String?
        get() = I18nInfo.getNameI18n(ctxApp, object: I18nInfo {

            override fun getStringName(): String {
                return title
            }

            override fun getStringEnName(): String? {
                return enTitle
            }

            override fun getStringTwName(): String? {
                return twTitle
            }

        })

    val i18nReply: String?
        get() = statusReply?.i18nReply

    fun enabled(): Boolean {
        return !disabled
    }

    /**
     * Compares only statusId and domainId, so a SystemWorkStatus and a UserWorkStatus with the
     * same pair are equal. hashCode uses the same two fields to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkStatus) return false

        if (statusId != other.statusId) return false
        if (domainId != other.domainId) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, ids "a" and "b" give 31 * 97 + 98 = 3105.
        var result = statusId.hashCode()
        result = 31 * result + domainId.hashCode()
        return result
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nested reply is preceded by a 0/1 flag so the reader knows whether to call
     * WorkStatusReply.CREATOR.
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
    }

    class Creator : Parcelable.Creator<WorkStatus> {
        override fun createFromParcel(parcel: Parcel): WorkStatus {
            return WorkStatus(
                    statusId = parcel.readString(),
                    domainId = parcel.readString(),
                    icon = parcel.readString(),
                    title = parcel.readString(),
                    enTitle = parcel.readString(),
                    twTitle = parcel.readString(),
                    statusReply = if (parcel.readInt() == 0) null else WorkStatusReply.CREATOR.createFromParcel(parcel),
                    suggestion = parcel.readInt() != 0,
                    disabled = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WorkStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkStatus> = Creator()
    }

}
