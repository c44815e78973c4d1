/*
 * The preview, above the chat input, of a quoted voice message: the quoted author and the voice's
 * length.
 */
package com.selnotro.atwork.modules.chat.component.reference

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.selnotro.atwork.databinding.ComponentMessageReferencingVoiceBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IVoiceChatView
import com.selnotro.atwork.modules.chat.presenter.VoiceChatViewRefreshUIPresenter
import com.velbevan.ktx.viewbinding.nonreflection.inflate

/**
 * Fills the voice preview through VoiceChatViewRefreshUIPresenter, with the same three voice slots
 * as the merged-detail voice view.
 */
class VoiceMessageReferencingView(context: Context) : RefreshReferencingBasicView<VoiceChatMessage>(context), IVoiceChatView {

    /**
     * Inflated at construction, before init runs.
     */
    val binding: ComponentMessageReferencingVoiceBinding = inflate(ComponentMessageReferencingVoiceBinding::inflate)

    init {
        // Given the context and this view, and stored in the inherited presenter property.
        presenter = VoiceChatViewRefreshUIPresenter(context, this)
    }

    /**
     * Left empty because the views come from binding.
     */
    override fun findViews(context: Context) {
    }

    /**
     * tvTitle holds the quoted author.
     */
    override fun getReferencingAuthorView(): TextView = binding.tvTitle

    /**
     * The voice's length.
     */
    override fun durationView(): TextView = binding.tvDuration

    /**
     * The wave icon.
     */
    override fun voiceView(): ImageView = binding.ivVoice

    /**
     * The frame behind the wave icon.
     */
    override fun voiceBgFlView(): FrameLayout = binding.flVoiceBg
}
