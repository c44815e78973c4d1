/*
 * The preview, above the chat input, of a quoted sticker: the quoted author and the sticker.
 */
package com.selnotro.atwork.modules.chat.component.reference

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.selnotro.atwork.databinding.ComponentMessageReferencingStickerBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IStickerChatView
import com.selnotro.atwork.modules.chat.presenter.StickerChatViewRefreshUIPresenter
import com.velbevan.ktx.viewbinding.nonreflection.inflate

/**
 * Needs two slots only: the quoted author and the sticker image, filled by
 * StickerChatViewRefreshUIPresenter.
 */
class StickerMessageReferencingView(context: Context) : RefreshReferencingBasicView<StickerChatMessage>(context), IStickerChatView {

    /**
     * Inflated at construction, before init runs.
     */
    val binding: ComponentMessageReferencingStickerBinding = inflate(ComponentMessageReferencingStickerBinding::inflate)

    init {
        // Stored in the inherited presenter property, targeting this view.
        presenter = StickerChatViewRefreshUIPresenter(this)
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
     * The ImageView the sticker is drawn into.
     */
    override fun contentView(): ImageView = binding.ivContent
}
