/*
 * Holds one user's current work status, extending WorkStatus with its source status, the user,
 * agents, extra replies, a system reply, a reply mode and two timestamps. displayReply picks which
 * reply text to show from replyMode, and toWorkStatusSnapshot condenses the status into a
 * WorkStatusSnapshot. writeToParcel and Creator.createFromParcel share one field order. A 0/1 flag
 * goes ahead of every nullable object or list, so null can be told apart from an empty value.
 */
package com.selnotro.atwork.infrastructure.model.workStatus

import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.model.user.UserHandleBasic
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo
import java.util.ArrayList

/**
 * 用户工作状态
 */
open class UserWorkStatus(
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
         * 来源状态 id
         */
        val sourceStatusId: String?,
        val sourceDomainId: String?,
        /**
         * 用户信息
         */
        val user: UserHandleBasic,
        /**
         * 关联X, Y, Z...
         */
        val agents: List<UserHandleInfo>?,
        val statusReplies: List<WorkStatusReply>?,
        /**
         * 自动设置的固定文案
         */
        val systemStatusReply: WorkStatusReply?,
        /**
         * reply mode when show status
         */
        val replyMode: String,
        val createTime: Long,
        val statusTime: Long,
        val system: Boolean
): WorkStatus(statusId, domainId, icon, title, enTitle, twTitle, statusReply, suggestion, disabled) {

    /**
     * Chooses the reply by replyMode: "custom" gives the localized text of statusReply, "system"
     * gives that of systemStatusReply, and any other mode or a missing reply gives null. For
     * example, mode "system" with a null systemStatusReply yields null even when statusReply is
     * set.
     */
    val displayReply: String?
        get() = when {
            "custom" == replyMode -> this.i18nReply
            "system" == replyMode -> this.systemStatusReply?.i18nReply
            else -> null
        }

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
        parcel.writeString(sourceStatusId)
        parcel.writeString(sourceDomainId)
        // writeParcelable records the object's class before its contents, which is why the reader
        // must pass a class loader to readParcelable.
        parcel.writeParcelable(user, flags)
        // A null list is written as a single 0, and a present one as 1, then its size, then each
        // element. So an empty list becomes 1, 0 and two agents become 1, 2 followed by two
        // parcelables.
        if(agents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(agents.size)
            for(each in agents) {
                parcel.writeParcelable(each, flags)
            }
        }
        // Replies are written through their own writeToParcel with no class header, so the reader
        // calls WorkStatusReply.CREATOR directly rather than readParcelable.
        if(statusReplies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusReplies.size)
            for(each in statusReplies) {
                each.writeToParcel(parcel, flags)
            }
        }
        if(systemStatusReply == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            systemStatusReply.writeToParcel(parcel, flags)
        }
        parcel.writeString(replyMode)
        parcel.writeLong(createTime)
        parcel.writeLong(statusTime)
        parcel.writeInt(if (system) 1 else 0)
    }

    class Creator : Parcelable.Creator<UserWorkStatus> {
        /**
         * Reads fields in the same order writeToParcel wrote them. The !! on user throws a
         * NullPointerException if the parcel held no user.
         */
        override fun createFromParcel(parcel: Parcel): UserWorkStatus {
            return UserWorkStatus(
                    statusId = parcel.readString(),
                    domainId = parcel.readString(),
                    icon = parcel.readString(),
                    title = parcel.readString(),
                    enTitle = parcel.readString(),
                    twTitle = parcel.readString(),
                    statusReply = if (parcel.readInt() == 0) null else WorkStatusReply.CREATOR.createFromParcel(parcel),
                    suggestion = parcel.readInt() != 0,
                    disabled = parcel.readInt() != 0,
                    sourceStatusId = parcel.readString(),
                    sourceDomainId = parcel.readString(),
                    user = parcel.readParcelable(UserWorkStatus::class.java.classLoader)!!,
                    agents = if (parcel.readInt() == 0) null else {
                        // The size read here bounds the loop below, so exactly as many elements
                        // are consumed as were written and the fields after the list stay aligned.
                        val count = parcel.readInt()
                        ArrayList<UserHandleInfo?>(count).apply {
                            for (x in 0 until count) {
                                add(parcel.readParcelable(UserWorkStatus::class.java.classLoader))
                            }
                        } as List<UserHandleInfo>
                    },
                    statusReplies = if (parcel.readInt() == 0) null else {
                        val count = parcel.readInt()
                        ArrayList<WorkStatusReply>(count).apply {
                            for (x in 0 until count) {
                                add(WorkStatusReply.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    systemStatusReply = if (parcel.readInt() == 0) null else WorkStatusReply.CREATOR.createFromParcel(parcel),
                    replyMode = parcel.readString(),
                    createTime = parcel.readLong(),
                    statusTime = parcel.readLong(),
                    system = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserWorkStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserWorkStatus> = Creator()
    }

    /**
     * Carries the user's id, the icon, the localized title, statusTime and the agents. The reply
     * texts and the status ids are not included.
     */
    fun toWorkStatusSnapshot(): WorkStatusSnapshot {
        return WorkStatusSnapshot(user.mUserId, this.icon, this.i18nTitle ?: "", this.statusTime, this.agents)
    }



}
