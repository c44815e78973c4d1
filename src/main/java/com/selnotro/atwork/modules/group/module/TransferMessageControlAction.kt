/*
 * What the message-transfer picker (TransferMessageActivity) does with the chats it is given: the
 * messages, and whether they are forwarded as they are, sent as new messages, or only a chat is
 * picked and returned (SELECT, at most selectLimit chats). With several contacts picked it may
 * first create a group chat (needCreateDiscussion), in the own domain or a federation
 * (isContextFederation, federationSerialNo). sourceSession is the chat the messages come from.
 */
package com.selnotro.atwork.modules.group.module

import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage

class TransferMessageControlAction(
    @JvmField var sendMode: TransferMessageMode = TransferMessageMode.FORWARD,
    @JvmField var selectLimit: Int = -1
) : SelectToHandleAction(), Parcelable {

    @JvmField
    var sendMessageList: List<ChatPostMessage>? = null

    @JvmField
    var sourceSession: Session? = null

    @JvmField
    var needCreateDiscussion: Boolean = false

    var isContextFederation: Boolean = false

    var federationSerialNo: String? = null

    fun setSendMessageList(sendMessageList: List<ChatPostMessage>?) {
        this.sendMessageList = sendMessageList
    }

    fun setSendMode(sendMode: TransferMessageMode) {
        this.sendMode = sendMode
    }

    fun setSourceSession(sourceSession: Session?) {
        this.sourceSession = sourceSession
    }

    fun isNeedCreateDiscussion(): Boolean = needCreateDiscussion

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(max)
        out.writeByte(if (hideLoading) 1 else 0)
        out.writeString(sendMode.name)
        out.writeInt(selectLimit)
        out.writeSerializable(sendMessageList?.let { ArrayList(it) })
        out.writeSerializable(sourceSession)
        out.writeByte(if (needCreateDiscussion) 1 else 0)
        out.writeByte(if (isContextFederation) 1 else 0)
        out.writeString(federationSerialNo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferMessageControlAction> = object : Parcelable.Creator<TransferMessageControlAction> {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun createFromParcel(parcel: Parcel): TransferMessageControlAction {
                val max = parcel.readInt()
                val hideLoading = parcel.readByte().toInt() != 0
                return TransferMessageControlAction(TransferMessageMode.valueOf(parcel.readString()!!), parcel.readInt()).apply {
                    this.max = max
                    this.hideLoading = hideLoading
                    sendMessageList = parcel.readSerializable() as? ArrayList<ChatPostMessage>
                    sourceSession = parcel.readSerializable() as? Session
                    needCreateDiscussion = parcel.readByte().toInt() != 0
                    isContextFederation = parcel.readByte().toInt() != 0
                    federationSerialNo = parcel.readString()
                }
            }

            override fun newArray(size: Int): Array<TransferMessageControlAction?> = arrayOfNulls(size)
        }
    }
}
