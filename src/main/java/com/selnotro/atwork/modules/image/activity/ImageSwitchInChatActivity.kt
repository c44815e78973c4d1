/*
 * The full-screen viewer of a chat's pictures and videos (ImageSwitchFragment). The messages to
 * page through are put in sImageChatMessageList before the activity is started; "image_count" is
 * the position to open at, "session" the chat they belong to.
 */
package com.selnotro.atwork.modules.image.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.image.fragment.ImageSwitchFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class ImageSwitchInChatActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        val arguments = Bundle(intent.extras ?: Bundle())
        arguments.putSerializable(ImageSwitchFragment.IMAGE_DATA, ArrayList(sImageChatMessageList))
        return ImageSwitchFragment().apply { this.arguments = arguments }
    }

    companion object {

        /**
         * The messages the next viewer pages through.
         */
        @JvmField
        val sImageChatMessageList = ArrayList<ChatPostMessage>()

        @JvmStatic
        fun showImageSwitchView(context: Context?, message: ChatPostMessage?, session: Session?) {
            showImageSwitchView(context, message, null, session)
        }

        /**
         * Opens the viewer on message, paging through messages (or only message when there are
         * none).
         */
        @JvmStatic
        fun showImageSwitchView(context: Context?, message: ChatPostMessage?, messages: List<ChatPostMessage>?, session: Session?) {
            val shown = message ?: return
            context ?: return
            sImageChatMessageList.clear()
            if (messages.isNullOrEmpty() || !messages.contains(shown)) {
                sImageChatMessageList.add(shown)
            } else {
                sImageChatMessageList.addAll(messages)
            }
            val intent = Intent(context, ImageSwitchInChatActivity::class.java)
            intent.putExtra(ImageSwitchFragment.INDEX_SWITCH_IMAGE, sImageChatMessageList.indexOf(shown))
            session?.let { intent.putExtra(ImageSwitchFragment.ARGUMENT_SESSION, it as android.os.Parcelable) }
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
