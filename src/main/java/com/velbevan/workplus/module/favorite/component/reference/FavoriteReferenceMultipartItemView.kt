/*
 * Shows a referenced multipart message inside a favorite item. The bound layout supplies the
 * title, content, author and reply text views, and a multipart refresh presenter attached in the
 * init block receives this view so it can fill them.
 */
package com.velbevan.workplus.module.favorite.component.reference

import android.content.Context
import android.view.View
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemFavoriteReferenceMultipartBinding
import com.selnotro.atwork.modules.chat.component.chat.definition.IMultipartChatView
import com.selnotro.atwork.modules.chat.presenter.MultipartChatViewRefreshUIPresenter

class FavoriteReferenceMultipartItemView(context: Context): FavoriteReferenceBasicItemView(context), IMultipartChatView {

    /**
     * This is declared before the init block, so it is already set when the presenter gets this
     * view. bind(this) expects the layout's children to be inside this view already.
     */
    private val binding  = ItemFavoriteReferenceMultipartBinding.bind(this)
    override fun registerListener() {

    }

    override fun findOtherView(parentView: View?) {

    }

    override fun getFavoriteLayout(): Int  = R.layout.item_favorite_reference_multipart

    override fun authorNameView(): TextView = binding.tvTitle

    override fun replyView(): TextView = binding.tvReply

    override fun titleView(): TextView  = binding.tvMultipartTitle

    override fun descView(): TextView = binding.tvMultipartContent

    init {
        chatViewRefreshUIPresenter = MultipartChatViewRefreshUIPresenter(this)
    }
}
