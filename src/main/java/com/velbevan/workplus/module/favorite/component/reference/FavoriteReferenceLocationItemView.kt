/*
 * Displays a favorited reference message whose quoted message is a shared location. The cover
 * image and description text go to a LocationChatViewRefreshUIPresenter through ILocationChatView,
 * while the base class fills in the author and reply text.
 */
package com.velbevan.workplus.module.favorite.component.reference

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemFavoriteReferenceLocationBinding
import com.selnotro.atwork.modules.chat.component.chat.definition.ILocationChatView
import com.selnotro.atwork.modules.chat.presenter.LocationChatViewRefreshUIPresenter

class FavoriteReferenceLocationItemView @JvmOverloads constructor(
    context: Context
) : FavoriteReferenceBasicItemView(context), ILocationChatView {

    private val binding = ItemFavoriteReferenceLocationBinding.bind(this)

    override fun getFavoriteLayout(): Int = R.layout.item_favorite_reference_location

    override fun findOtherView(parentView: View?) {
    }

    override fun registerListener() {
    }

    /**
     * tvTitle fills the author slot here, as in the other reference items.
     */
    override fun authorNameView(): TextView = binding.tvTitle

    override fun replyView(): TextView = binding.tvReply

    override fun coverView(): ImageView = binding.ivCover

    override fun descView(): TextView = binding.tvDesc

    init {
        // Declared after the binding, so the accessors above already resolve when the presenter is
        // constructed.
        chatViewRefreshUIPresenter = LocationChatViewRefreshUIPresenter(this)
    }
}
