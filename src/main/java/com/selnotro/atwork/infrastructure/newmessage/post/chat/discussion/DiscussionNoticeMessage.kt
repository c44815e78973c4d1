/*
 * Models a discussion notice message whose text field serves as its session title and its search
 * text. toConvention and getChatBody return the raw message map kept in originalRawMessageData
 * instead of rebuilding it from fields. Parceling writes a single int, and createFromParcel reads
 * that int and returns a new default instance, so no field values travel through a Parcel.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.model.discussion.DiscussionOperator
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DiscussionNoticeMessage : ChatPostMessage(), Parcelable {

    @Expose
    var text: String = ""

    @Expose
    @SerializedName(IS_NOTICE_MESSAGE)
    var isNoticeMessage = true

    @Expose
    @SerializedName("operator")
    var operator : DiscussionOperator = DiscussionOperator()



    override fun needNotify(): Boolean {
        return true
    }

    override fun needCount(): Boolean {
        return true
    }

    override fun clone(): Any {
        return super.clone()
    }

    override fun toConvention(): Map<String, Any>? {
        return originalRawMessageData
    }

    override fun getChatBody(): Map<String, Any> {
        // Returns an empty map when there is no raw data or when its body entry is not a map.
        return originalRawMessageData?.get("body") as? Map<String, Any> ?: hashMapOf()
    }

    override fun getChatType(): ChatPostMessage.ChatType {
        return ChatPostMessage.ChatType.Text
    }

    override fun getSessionShowTitle(): String {
        return text
    }

    override fun getSearchAbleString(): String {
        return text
    }




    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscussionNoticeMessage> = object : Parcelable.Creator<DiscussionNoticeMessage> {
            override fun createFromParcel(source: Parcel): DiscussionNoticeMessage {
                source.readInt()
                return DiscussionNoticeMessage()
            }

            override fun newArray(size: Int): Array<DiscussionNoticeMessage?> = arrayOfNulls(size)
        }
    }
}
