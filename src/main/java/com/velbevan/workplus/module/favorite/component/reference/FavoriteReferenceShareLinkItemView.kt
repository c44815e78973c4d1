/*
 * Shows a referenced shared link inside a favorite item. A cover image and the link title,
 * summary, author and reply views come from the bound layout, and a share-link refresh presenter
 * created at construction receives this view to fill them.
 */
package com.velbevan.workplus.module.favorite.component.reference

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemFavoriteReferenceShareLinkBinding
import com.selnotro.atwork.modules.chat.component.chat.definition.IShareLinkChatView
import com.selnotro.atwork.modules.chat.presenter.ShareLinkChatViewRefreshUIPresenter

class FavoriteReferenceShareLinkItemView(context: Context): FavoriteReferenceBasicItemView(context), IShareLinkChatView {

    /**
     * Every view accessor here reads this field, so it must be initialized before the init block
     * below registers the presenter. bind(this) needs the layout's children to be inside this view
     * already.
     */
    private val binding = ItemFavoriteReferenceShareLinkBinding.bind(this)

    override fun findOtherView(parentView: View?) {

    }

    override fun getFavoriteLayout(): Int = R.layout.item_favorite_reference_share_link

    override fun registerListener() {

    }

    override fun coverView(): ImageView = binding.ivCover

    override fun titleView(): TextView  = binding.tvLinkTitle

    override fun authorNameView(): TextView  = binding.tvTitle

    override fun replyView(): TextView  = binding.tvReply

    override fun summaryView(): TextView = binding.tvLinkSummary

    init {
        chatViewRefreshUIPresenter = ShareLinkChatViewRefreshUIPresenter(this)
    }
}
