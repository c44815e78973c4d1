/*
 * Shows, in a merged message's detail, a quoted short video: the quoted author, the video's cover
 * and the reply.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content.reference

import android.content.Context
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.MultipartMessageDetailBasicContentView
import com.selnotro.atwork.modules.chat.util.TextMsgHelper
import com.selnotro.atwork.modules.pin.util.setAuthorNameView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import android.widget.ImageView
import com.selnotro.atwork.databinding.ItemMultipartMessageDetailReferenceMicroVideoBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IMicroVideoChatView
import com.selnotro.atwork.modules.chat.presenter.MicroVideoChatViewRefreshUIPresenter

/**
 * Built the same way as the link and sticker detail views. Only the quoted message type, the
 * presenter and the single slot it fills differ.
 */
class MultipartMessageDetailReferenceMicroVideoContentView(context: Context) : MultipartMessageDetailBasicContentView<ReferenceMessage>(context), IMicroVideoChatView {

    /**
     * Inflated at construction, before the presenter below is created.
     */
    val binding: ItemMultipartMessageDetailReferenceMicroVideoBinding = inflate(ItemMultipartMessageDetailReferenceMicroVideoBinding::inflate)

    /**
     * Unlike the link and sticker presenters, this one also takes the context. coverView is the
     * only IMicroVideoChatView getter this view overrides.
     */
    val presenter = MicroVideoChatViewRefreshUIPresenter(context, this)

    /**
     * Left empty because the views come from binding.
     */
    override fun findViews(context: Context) {
    }

    /**
     * The reply is shown whatever the quoted message is. The presenter runs only when the cast to
     * MicroVideoChatMessage succeeds, so for a null or different quote the cover keeps whatever it
     * showed before.
     */
    override fun refreshUI(message: ReferenceMessage) {
        setAuthorNameView(binding.tvTitle, message)
        binding.tvReply.text = TextMsgHelper.getShowText(message.reply)
        (message.referencingChatMessage as? MicroVideoChatMessage)?.let { presenter.refreshItemView(it) }
    }

    /**
     * Hands the presenter the video cover ImageView from this layout.
     */
    override fun coverView(): ImageView = binding.ivVideoCover
}
