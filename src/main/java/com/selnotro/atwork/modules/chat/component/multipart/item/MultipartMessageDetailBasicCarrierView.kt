/*
 * One row of a merged (multipart) message's detail list: who sent the packed message and when,
 * around a content view that draws the message itself. Subclasses say which content view a
 * message type gets (newContentView).
 */
package com.selnotro.atwork.modules.chat.component.multipart.item

import android.content.Context
import android.widget.FrameLayout
import com.selnotro.atwork.databinding.ItemMultipartMessageDetailBasicBinding
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.MultipartMessageDetailBasicContentView
import com.selnotro.atwork.utils.AvatarHelper
import com.selnotro.atwork.utils.TimeViewUtil
import com.velbevan.ktx.viewbinding.nonreflection.inflate

abstract class MultipartMessageDetailBasicCarrierView<T : ChatPostMessage, V : MultipartMessageDetailBasicContentView<T>>(context: Context) : FrameLayout(context) {

    val binding: ItemMultipartMessageDetailBasicBinding = inflate(ItemMultipartMessageDetailBasicBinding::inflate)

    val contentView: V

    init {
        findViews(context)
        contentView = newContentView()
        binding.flCarrier.addView(contentView)
    }

    abstract fun findViews(context: Context)

    abstract fun newContentView(): V

    fun refreshItemView(message: T) {
        binding.tvName.text = message.mMyName
        binding.tvTime.text = TimeViewUtil.getUserCanViewTimeInChatDetail(context, message.deliveryTime)
        AvatarHelper.setUserAvatarByAvaId(message.mMyAvatar, binding.ivChatLeftAvatar, true, true)
        contentView.refreshUI(message)
    }
}
