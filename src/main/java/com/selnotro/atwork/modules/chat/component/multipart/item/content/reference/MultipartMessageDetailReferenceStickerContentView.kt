/*
 * Shows, in a merged message's detail, a quoted sticker: the quoted author, the sticker and the reply.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content.reference

import android.content.Context
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.MultipartMessageDetailBasicContentView
import com.selnotro.atwork.modules.chat.util.TextMsgHelper
import com.selnotro.atwork.modules.pin.util.setAuthorNameView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import android.widget.ImageView
import com.selnotro.atwork.databinding.ItemMultipartMessageDetailReferenceStickerBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IStickerChatView
import com.selnotro.atwork.modules.chat.presenter.StickerChatViewRefreshUIPresenter

/**
 * Renders a ReferenceMessage whose quoted part is a sticker. The sticker image is filled by
 * StickerChatViewRefreshUIPresenter through contentView.
 */
class MultipartMessageDetailReferenceStickerContentView(context: Context) : MultipartMessageDetailBasicContentView<ReferenceMessage>(context), IStickerChatView {

    /**
     * Inflated at construction, before the presenter is created.
     */
    val binding: ItemMultipartMessageDetailReferenceStickerBinding = inflate(ItemMultipartMessageDetailReferenceStickerBinding::inflate)

    /**
     * Takes only this view; it reaches the layout through contentView.
     */
    val presenter = StickerChatViewRefreshUIPresenter(this)

    /**
     * Left empty because the views come from binding.
     */
    override fun findViews(context: Context) {
    }

    /**
     * Author and reply always; the sticker only when referencingChatMessage is a
     * StickerChatMessage. Otherwise the safe cast yields null and the image is left as it was.
     */
    override fun refreshUI(message: ReferenceMessage) {
        setAuthorNameView(binding.tvTitle, message)
        binding.tvReply.text = TextMsgHelper.getShowText(message.reply)
        (message.referencingChatMessage as? StickerChatMessage)?.let { presenter.refreshItemView(it) }
    }

    /**
     * Gives the presenter the ImageView the sticker is drawn into.
     */
    override fun contentView(): ImageView = binding.ivContent
}
