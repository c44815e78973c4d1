/*
 * Displays a favorited reference message whose quoted message is an annotated file. Cover, name,
 * author, reply and comment views come from the view binding. An
 * AnnoFileChatViewRefreshUIPresenter built on this view draws the quoted content, and the base
 * class sets the author and reply text.
 */
package com.velbevan.workplus.module.favorite.component.reference

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemFavoriteReferenceAnnoFileBinding
import com.selnotro.atwork.modules.chat.component.chat.definition.IAnnoFileChatView
import com.selnotro.atwork.modules.chat.presenter.AnnoFileChatViewRefreshUIPresenter

class FavoriteReferenceAnnoFileItemView @JvmOverloads constructor(
    context: Context
) : FavoriteReferenceBasicItemView(context), IAnnoFileChatView {

    private val binding = ItemFavoriteReferenceAnnoFileBinding.bind(this)

    override fun getFavoriteLayout(): Int = R.layout.item_favorite_reference_anno_file

    override fun findOtherView(parentView: View?) {
    }

    override fun registerListener() {
    }

    override fun coverView(): ImageView = binding.ivCover

    override fun titleView(): TextView = binding.tvName

    override fun authorNameView(): TextView = binding.tvTitle

    override fun replyView(): TextView = binding.tvReply

    override fun commentView(): TextView = binding.tvComment

    init {
        // Stored in the inherited presenter field that the base class's presenter handling uses;
        // the presenter reads views back through the IAnnoFileChatView accessors above.
        chatViewRefreshUIPresenter = AnnoFileChatViewRefreshUIPresenter(this)
    }
}
