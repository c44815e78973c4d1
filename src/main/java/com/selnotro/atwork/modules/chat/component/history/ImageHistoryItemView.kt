/*
 * Shows one image message in a message-history list and opens the full-screen image viewer when
 * the row is tapped. On a tap, the viewer's shared message list is rebuilt first. Then
 * ImageSwitchInChatActivity starts with the tapped message's place in that list, so the list must
 * be filled before the activity reads it. The viewer gets a user-type Session and a flag that
 * hides its position display.
 */
package com.selnotro.atwork.modules.chat.component.history

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemMessageHsitoryImageViewBinding
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.utils.ImageChatHelper

class ImageHistoryItemView : BasicHistoryItemView {

    val binding: ItemMessageHsitoryImageViewBinding = inflate(ItemMessageHsitoryImageViewBinding::inflate)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getTimeView(): TextView {
        return binding.tvTime
    }

    override fun refreshView(fragment: Fragment, message: ChatPostMessage, app: AppBundles?) {
        super.refreshView(fragment, message, app)

        if (message is ImageChatMessage) {
            ImageChatHelper.initImageContent(message as ImageChatMessage?, binding.ivImage)

            binding.vRoot.setOnClickListener {
                showImageSwitchFragment(context, message)
            }
        }

    }

    private fun showImageSwitchFragment(context: Context, message: ChatPostMessage) {
            refreshImageChatMessageList(message)

            // A new Session with only its type set is sent as a Parcelable extra.
            val session = Session()
            session.type = SessionType.User

            // From the click handler the message is an ImageChatMessage, so the rebuilt list holds
            // only that message. That makes index 0, and 0 is sent as image_count.
            val index = ImageSwitchInChatActivity.sImageChatMessageList.indexOf(message)
            val intent = Intent()
            intent.putExtra("image_count", index)
            intent.putExtra("DATA_HIDE_INDEX_POS_UI", true)
            // The target class is resolved against the application context, but the activity
            // starts from the view's own context.
            intent.setClass(BaseApplicationLike.baseContext, ImageSwitchInChatActivity::class.java)
            intent.putExtra("session", session as Parcelable)
            context.startActivity(intent)
    }

    private fun refreshImageChatMessageList(chatPostMessage: ChatPostMessage) {
        // The list lives on the viewer class itself, so it is cleared first to drop entries left
        // from an earlier opening.
        ImageSwitchInChatActivity.sImageChatMessageList.clear()


        // Any other message type leaves the list empty.
        if (chatPostMessage !is ImageChatMessage && chatPostMessage !is FileTransferChatMessage) {
            return
        }


        if (chatPostMessage is FileTransferChatMessage) {
            if (chatPostMessage.isGifType || chatPostMessage.isStaticImgType) {
                ImageSwitchInChatActivity.sImageChatMessageList.add(chatPostMessage)
            }
        }

        ImageSwitchInChatActivity.sImageChatMessageList.add(chatPostMessage)

        // The comparator passes rhs before lhs, so the order is the reverse of what
        // TimeUtil.compareTo gives for delivery times.
        ImageSwitchInChatActivity.sImageChatMessageList.sortWith(Comparator { lhs, rhs ->
            TimeUtil.compareTo(rhs.deliveryTime, lhs.deliveryTime)
        })
    }

    override fun findViews(context: Context) {
    }

    companion object {
        const val VIEW_TYPE_IMAGE = 3
    }
}
