/*
 * Displays a favorited reference message whose quoted message holds annotated images, shown in an
 * inner RecyclerView. The views come from the binding and go to an
 * AnnoImageChatViewRefreshUIPresenter, whose adapter drives that image list. Tapping an image
 * opens the favorite's detail screen, and a long press goes to the list's long-click listener, so
 * the inner list reacts like the rest of the item.
 */
package com.velbevan.workplus.module.favorite.component.reference

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velbevan.workplus.module.favorite.activity.FavoriteDetailActivity
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemFavoriteReferenceAnnoImageBinding
import com.selnotro.atwork.modules.chat.component.chat.definition.IAnnoImageChatView
import com.selnotro.atwork.modules.chat.presenter.AnnoImageChatViewRefreshUIPresenter

class FavoriteReferenceAnnoImageItemView @JvmOverloads constructor(
    context: Context
) : FavoriteReferenceBasicItemView(context), IAnnoImageChatView {

    private val binding = ItemFavoriteReferenceAnnoImageBinding.bind(this)

    override fun getFavoriteLayout(): Int = R.layout.item_favorite_reference_anno_image

    override fun findOtherView(parentView: View?) {
    }

    override fun registerListener() {
    }

    override fun authorNameView(): TextView = binding.tvTitle

    override fun replyView(): TextView = binding.tvReply

    override fun commentView(): TextView = binding.tvComment

    override fun mediaContentView(): RecyclerView = binding.rvImageContent

    /**
     * This layout binds no view for this slot, so callers always get null here.
     */
    override fun commentAndSomeStatusInfoView(): View? = null

    init {
        chatViewRefreshUIPresenter = AnnoImageChatViewRefreshUIPresenter(context, this)
        (chatViewRefreshUIPresenter as AnnoImageChatViewRefreshUIPresenter).apply {
            // The favorite is read when the click happens, not when the listener is set up; while
            // it is null the tap does nothing.
            adapter.setOnItemClickListener { _, _, _ ->
                favorite?.let {
                    context.startActivity(FavoriteDetailActivity.getIntent(context, it))
                }
            }
            adapter.setOnItemLongClickListener { _, _, _ ->
                onFavoriteListItemLongClickListener?.onLongClick(favorite)
                // Returning true marks the long press as handled.
                true
            }
        }
    }
}
