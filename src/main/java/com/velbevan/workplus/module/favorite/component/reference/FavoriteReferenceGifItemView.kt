/*
 * Displays a favorited reference message whose quoted message is a GIF. The content image and the
 * GIF tag image go to a GifChatViewRefreshUIPresenter through IGifChatView, and the base class
 * fills in the author and reply text.
 */
package com.velbevan.workplus.module.favorite.component.reference

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemFavoriteReferenceGifBinding
import com.selnotro.atwork.modules.chat.component.chat.definition.IGifChatView
import com.selnotro.atwork.modules.chat.presenter.GifChatViewRefreshUIPresenter

class FavoriteReferenceGifItemView @JvmOverloads constructor(
    context: Context
) : FavoriteReferenceBasicItemView(context), IGifChatView {

    /**
     * bind looks up this layout's views inside this view, so the layout from getFavoriteLayout
     * must already be inflated into it.
     */
    private val binding = ItemFavoriteReferenceGifBinding.bind(this)

    override fun getFavoriteLayout(): Int = R.layout.item_favorite_reference_gif

    override fun findOtherView(parentView: View?) {
    }

    override fun registerListener() {
    }

    override fun contentView(): ImageView = binding.givContent

    override fun gifTagView(): ImageView = binding.ivTagGif

    override fun authorNameView(): TextView = binding.tvTitle

    override fun replyView(): TextView = binding.tvReply

    init {
        chatViewRefreshUIPresenter = GifChatViewRefreshUIPresenter(this)
    }
}
