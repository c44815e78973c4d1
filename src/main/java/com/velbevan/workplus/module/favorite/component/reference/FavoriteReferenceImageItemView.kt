/*
 * Displays a favorited reference message whose quoted message is an image. An
 * ImageChatViewRefreshUIPresenter draws into the single content view, and the base class sets the
 * author and reply text.
 */
package com.velbevan.workplus.module.favorite.component.reference

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemFavoriteReferenceImageBinding
import com.selnotro.atwork.modules.chat.component.chat.definition.IImageChatView
import com.selnotro.atwork.modules.chat.presenter.ImageChatViewRefreshUIPresenter

class FavoriteReferenceImageItemView @JvmOverloads constructor(
    context: Context
) : FavoriteReferenceBasicItemView(context), IImageChatView {

    private val binding = ItemFavoriteReferenceImageBinding.bind(this)

    override fun getFavoriteLayout(): Int = R.layout.item_favorite_reference_image

    /**
     * Left empty because every view comes from the binding, so there is nothing extra to look up.
     */
    override fun findOtherView(parentView: View?) {

    }

    override fun registerListener() {

    }

    override fun contentView(): ImageView = binding.ivContent

    override fun authorNameView(): TextView = binding.tvTitle

    override fun replyView(): TextView = binding.tvReply

    init {
        // Runs after the binding exists, since the binding is declared above.
        chatViewRefreshUIPresenter = ImageChatViewRefreshUIPresenter(this)
    }
}
