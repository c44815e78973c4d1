/*
 * Shows a referenced sticker inside a favorite item. The sticker image and the author and reply
 * text come from the bound layout and are exposed to a sticker refresh presenter that is created
 * and registered when the view is constructed.
 */
package com.velbevan.workplus.module.favorite.component.reference

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemFavoriteReferenceStickerBinding
import com.selnotro.atwork.modules.chat.component.chat.definition.IStickerChatView
import com.selnotro.atwork.modules.chat.presenter.StickerChatViewRefreshUIPresenter

class FavoriteReferenceStickerItemView(context: Context): FavoriteReferenceBasicItemView(context), IStickerChatView {

    private val binding = ItemFavoriteReferenceStickerBinding.bind(this)

    override fun registerListener() {

    }

    override fun findOtherView(parentView: View?) {

    }

    override fun getFavoriteLayout(): Int = R.layout.item_favorite_reference_sticker

    /**
     * This returns an ImageView rather than a TextView, so the sticker content is shown as an
     * image.
     */
    override fun contentView(): ImageView = binding.ivContent

    override fun authorNameView(): TextView = binding.tvTitle

    override fun replyView(): TextView = binding.tvReply

    init {
        chatViewRefreshUIPresenter = StickerChatViewRefreshUIPresenter(this)
    }
}
