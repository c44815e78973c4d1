/*
 * Shows, in a merged message's detail, a quoted voice message: the quoted author, the voice's
 * length with its wave icon (which moves while it plays, driven by presenter) and the reply.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content.reference

import android.content.Context
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.MultipartMessageDetailBasicContentView
import com.selnotro.atwork.modules.chat.util.TextMsgHelper
import com.selnotro.atwork.modules.pin.util.setAuthorNameView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.selnotro.atwork.databinding.ItemMultipartMessageDetailReferenceVoiceBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IVoiceChatView
import com.selnotro.atwork.modules.chat.presenter.VoiceChatViewRefreshUIPresenter

/**
 * Renders a ReferenceMessage with a quoted voice message. The length text, wave icon and its frame
 * are handed to VoiceChatViewRefreshUIPresenter through the three getters at the end.
 */
class MultipartMessageDetailReferenceVoiceContentView(context: Context) : MultipartMessageDetailBasicContentView<ReferenceMessage>(context), IVoiceChatView {

    /**
     * Inflated at construction, so the getters work as soon as the presenter exists.
     */
    val binding: ItemMultipartMessageDetailReferenceVoiceBinding = inflate(ItemMultipartMessageDetailReferenceVoiceBinding::inflate)

    /**
     * Takes the context as well as this view, like the short-video presenter.
     */
    val presenter = VoiceChatViewRefreshUIPresenter(context, this)

    /**
     * Left empty because the views come from binding.
     */
    override fun findViews(context: Context) {
    }

    /**
     * The reply is set for any quoted kind. The voice part is refreshed only when the quote is a
     * VoiceChatMessage; a null or other quote skips it and leaves the duration and icon unchanged.
     */
    override fun refreshUI(message: ReferenceMessage) {
        setAuthorNameView(binding.tvTitle, message)
        binding.tvReply.text = TextMsgHelper.getShowText(message.reply)
        (message.referencingChatMessage as? VoiceChatMessage)?.let { presenter.refreshItemView(it) }
    }

    /**
     * Text slot for the voice's length.
     */
    override fun durationView(): TextView = binding.tvDuration

    /**
     * The wave icon the presenter animates.
     */
    override fun voiceView(): ImageView = binding.ivVoice

    /**
     * The frame behind the icon, passed as its own slot so the presenter can style the background
     * separately from the icon.
     */
    override fun voiceBgFlView(): FrameLayout = binding.flVoiceBg
}
