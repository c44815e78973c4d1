/*
 * Shows a referenced voice message inside a favorite item. The bound layout provides a background
 * frame, a voice icon, a duration label and author and reply text. A voice refresh presenter built
 * from the context and this view is registered at construction to work with them.
 */
package com.velbevan.workplus.module.favorite.component.reference

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemFavoriteReferenceVoiceBinding
import com.selnotro.atwork.modules.chat.component.chat.definition.IVoiceChatView
import com.selnotro.atwork.modules.chat.presenter.VoiceChatViewRefreshUIPresenter

class FavoriteReferenceVoiceItemView(context: Context): FavoriteReferenceBasicItemView(context), IVoiceChatView {

    /**
     * Every accessor below returns a field of this binding, so none of them may be called before
     * this initializer has run.
     */
    private val binding  = ItemFavoriteReferenceVoiceBinding.bind(this)
    override fun registerListener() {

    }

    override fun findOtherView(parentView: View?) {

    }

    override fun getFavoriteLayout(): Int = R.layout.item_favorite_reference_voice

    override fun voiceBgFlView(): FrameLayout = binding.flVoiceBg

    override fun voiceView(): ImageView = binding.ivVoice

    override fun durationView(): TextView = binding.tvDuration

    override fun authorNameView(): TextView = binding.tvTitle

    override fun replyView(): TextView = binding.tvReply

    init {
        VoiceChatViewRefreshUIPresenter(context, this).also {
            chatViewRefreshUIPresenter = it
        }
    }
}
