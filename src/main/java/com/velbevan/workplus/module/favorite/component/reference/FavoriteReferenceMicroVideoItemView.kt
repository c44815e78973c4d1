/*
 * Displays a favorited reference message whose quoted message is a short video. Only the video
 * cover goes to the MicroVideoChatViewRefreshUIPresenter, which, unlike most of its siblings, also
 * takes the Context.
 */
package com.velbevan.workplus.module.favorite.component.reference

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemFavoriteReferenceMicroVideoBinding
import com.selnotro.atwork.modules.chat.component.chat.definition.IMicroVideoChatView
import com.selnotro.atwork.modules.chat.presenter.MicroVideoChatViewRefreshUIPresenter

class FavoriteReferenceMicroVideoItemView @JvmOverloads constructor(
    context: Context
) : FavoriteReferenceBasicItemView(context), IMicroVideoChatView {

    /**
     * Binds to this view's children, so it relies on the layout from getFavoriteLayout already
     * being inflated before this initializer runs.
     */
    private val binding = ItemFavoriteReferenceMicroVideoBinding.bind(this)


    override fun authorNameView(): TextView = binding.tvTitle

    override fun replyView(): TextView = binding.tvReply

    override fun findOtherView(parentView: View?) {
    }

    override fun registerListener() {
    }

    override fun coverView(): ImageView = binding.ivVideoCover

    override fun getFavoriteLayout(): Int = R.layout.item_favorite_reference_micro_video

    init {
        chatViewRefreshUIPresenter = MicroVideoChatViewRefreshUIPresenter(context, this)
    }
}
