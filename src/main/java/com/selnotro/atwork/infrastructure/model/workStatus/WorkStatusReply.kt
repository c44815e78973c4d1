/*
 * Holds a fixed reply text in three language variants with an optional agent list, and can be
 * written to a Parcel. i18nReply picks the localized text through I18nInfo.getNameI18nOrNull. The
 * parcel layout is three strings, then a 0/1 flag, then, when the list is present, the agent count
 * and each agent as a parcelable. Creator reads the parcel back in that order.
 */
package com.selnotro.atwork.infrastructure.model.workStatus

import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.model.i18n.I18nInfo
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo
import com.w6s.ctxApp
import java.util.ArrayList

/**
 * 固定文案
 */
class WorkStatusReply(
        val reply: String?,
        val enReply: String?,
        val twReply: String?,
        val agents: List<UserHandleInfo>?
): Parcelable {

    /**
     * Uses getNameI18nOrNull, so the result stays nullable, and any of the three variants may
     * itself be null.
     */
    val i18nReply: String?
        get() = I18nInfo.getNameI18nOrNull(ctxApp, object: I18nInfo {

            override fun getStringName(): String? {
                return reply
            }

            override fun getStringEnName(): String? {
                return enReply
            }

            override fun getStringTwName(): String? {
                return twReply
            }

        })



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reply)
        parcel.writeString(enReply)
        parcel.writeString(twReply)
        if(agents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(agents.size)
            for(each in agents) {
                parcel.writeParcelable(each, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<WorkStatusReply> {
        override fun createFromParcel(parcel: Parcel): WorkStatusReply {
            return WorkStatusReply(
                    reply = parcel.readString(),
                    enReply = parcel.readString(),
                    twReply = parcel.readString(),
                    agents = if (parcel.readInt() == 0) null else {
                        // Reads exactly count agents with this class's loader, matching the size
                        // written in writeToParcel so nothing after the list is misread.
                        val count = parcel.readInt()
                        ArrayList<UserHandleInfo?>(count).apply {
                            for (x in 0 until count) {
                                add(parcel.readParcelable(WorkStatusReply::class.java.classLoader))
                            }
                        } as List<UserHandleInfo>
                    }
            )
        }

        override fun newArray(size: Int): Array<WorkStatusReply?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkStatusReply> = Creator()
    }

}
