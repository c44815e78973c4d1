/*
 * Base of the history screens of a service app's messages (all, by type, by tag): a single-fragment
 * screen whose intent carries the MessageHistoryViewAction, the app and the tag the history is for.
 */
package com.velbevan.workplus.module.chat.activity

import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.support.SingleFragmentActivity
import com.w6s.module.MessageTags

abstract class BaseMessageHistoryActivity : SingleFragmentActivity() {

    /**
     * The app whose messages are shown and, for the tag history, the tag they carry.
     */
    class MessageHistoryViewAction(val app: App?, val messageTags: MessageTags? = null) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(app, flags)
            dest.writeString(messageTags?.let { JsonUtil.toJson(it) })
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<MessageHistoryViewAction> {
            override fun createFromParcel(source: Parcel): MessageHistoryViewAction {
                val app = source.readParcelable<App>(App::class.java.classLoader)
                val tags = source.readString()?.let { JsonUtil.fromJson(it, MessageTags::class.java) }
                return MessageHistoryViewAction(app, tags)
            }

            override fun newArray(size: Int): Array<MessageHistoryViewAction?> = arrayOfNulls(size)
        }
    }
}
