/*
 * Displays a favorited reference message whose quoted message is a plain file. The cover, name,
 * author and reply views from its binding go to a FileChatViewRefreshUIPresenter through
 * IFileChatView.
 */
package com.velbevan.workplus.module.favorite.component.reference

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemFavoriteReferenceFileBinding
import com.selnotro.atwork.modules.chat.component.chat.definition.IFileChatView
import com.selnotro.atwork.modules.chat.presenter.FileChatViewRefreshUIPresenter

class FavoriteReferenceFileItemView @JvmOverloads constructor(
    context: Context
) : FavoriteReferenceBasicItemView(context), IFileChatView {

    /**
     * Kotlin runs initializers in declaration order, so this presenter is built before the binding
     * below is assigned. Moving the binding above it changes what the presenter's constructor can
     * reach.
     */
    init {
        chatViewRefreshUIPresenter = FileChatViewRefreshUIPresenter(this)
    }

    private val binding = ItemFavoriteReferenceFileBinding.bind(this)

    override fun getFavoriteLayout(): Int = R.layout.item_favorite_reference_file

    override fun findOtherView(parentView: View?) {
    }

    override fun registerListener() {
    }

    override fun coverView(): ImageView = binding.ivCover

    override fun titleView(): TextView = binding.tvName

    override fun authorNameView(): TextView = binding.tvTitle

    override fun replyView(): TextView = binding.tvReply
}
