/*
 * Shows a micro video message with a fixed title and icon, and opens ImageSwitchInChatActivity on
 * it when tapped. That activity takes its messages from a shared static list. So the list is
 * cleared and refilled with only this message before the intent is sent.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content.commonMedia

import android.content.Context
import android.content.Intent
import android.view.View

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.w6s.ctxApp

class MultipartMessageDetailMicroVideoContentView(context: Context): MultipartMessageDetailCommonMediaContentView<MicroVideoChatMessage>(context) {

    override fun refreshUI(message: MicroVideoChatMessage) {
        binding.tvTitle.setText(R.string.label_micro_video_chat_pop)
        binding.ivIconFlag.setImageResource(R.mipmap.icon_b_video)

        // Micro video rows have no content line, so the content text view is hidden.
        binding.tvContent.visibility = View.GONE

        binding.rlOtherMessage.setOnClickListener {
            showImageSwitchFragment(message)
        }
    }

    private fun showImageSwitchFragment(message: MicroVideoChatMessage) {
        val imageCount: Int
        ImageSwitchInChatActivity.sImageChatMessageList.clear()
        ImageSwitchInChatActivity.sImageChatMessageList.add(message)
        // The list holds only this message, so the index passed as image_count is always 0.
        imageCount = ImageSwitchInChatActivity.sImageChatMessageList.indexOf(message)

        val intent = Intent()
        intent.putExtra("image_count", imageCount)
        intent.putExtra("DATA_HIDE_INDEX_POS_UI", true)
        intent.setClass(ctxApp, ImageSwitchInChatActivity::class.java)
        context.startActivity(intent)
    }
}
