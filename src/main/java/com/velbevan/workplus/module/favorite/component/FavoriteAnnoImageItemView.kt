/*
 * Renders a favorited annotated-image message as an image list plus a comment. The
 * AnnoImageChatViewRefreshUIPresenter created in init owns the image adapter, and this view
 * supplies it the comment view and the image RecyclerView through the IAnnoImageChatView getters.
 * showContent runs the base logic and then keeps the message so that a tap can open the matching
 * image.
 */
package com.velbevan.workplus.module.favorite.component

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemFavoriteAnnoImageBinding
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IAnnoImageChatView
import com.selnotro.atwork.modules.chat.presenter.AnnoImageChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity

import org.json.JSONObject

class FavoriteAnnoImageItemView : FavoriteBaseItemView, IAnnoImageChatView {

    private val binding: ItemFavoriteAnnoImageBinding = ItemFavoriteAnnoImageBinding.bind(this)

    private var annoImageChatMessage: AnnoImageChatMessage? = null

    constructor(context: Context) : super(context)

    private var annoImageChatViewRefreshUIPresenter: AnnoImageChatViewRefreshUIPresenter? = null

    init {
        annoImageChatViewRefreshUIPresenter = AnnoImageChatViewRefreshUIPresenter(context, this)
        // The same instance is stored in the base field, so both refer to one adapter.
        chatViewRefreshUIPresenter = annoImageChatViewRefreshUIPresenter

        // This is called after the presenter exists because the listeners attach to its adapter; a
        // null presenter or adapter registers nothing.
        registerListener()
    }

    override fun registerListener() {
        annoImageChatViewRefreshUIPresenter?.adapter?.setOnItemClickListener { _, _, position ->
            val messages = annoImageChatMessage?.imageContentInfoMessages

            // The position indexes the message's own image list, and a null message or list gives
            // no preview.
            val item = messages?.get(position)
            // Only ImageChatMessage entries open the viewer, and the whole message list is passed
            // along with the tapped item.
            if (item != null && item is ImageChatMessage) {
                //预览这条消息内的图片
                ImageSwitchInChatActivity.showImageSwitchView(context, item, messages as List<ChatPostMessage>, null)

            }
        }
        annoImageChatViewRefreshUIPresenter?.adapter?.setOnItemLongClickListener { _, _, _ ->
            onFavoriteListItemLongClickListener?.onLongClick(favorite)
            // Returning true marks the long press as handled.
            true
        }
    }

    override fun findOtherView(parentView: View?) {
    }

    override fun getFavoriteLayout(): Int {
        return R.layout.item_favorite_anno_image
    }

    override fun showContent(context: Context, favId: String, data: JSONObject, dataMessage: PostTypeMessage?, key: String?) {
        super.showContent(context, favId, data, dataMessage, key)

        // The message is kept only for the click handler, and other message types leave the
        // previously stored message in place.
        if (dataMessage is AnnoImageChatMessage) {
            this.annoImageChatMessage = dataMessage
        }
    }

    override fun commentView(): TextView {
        return binding.tvComment
    }

    override fun commentAndSomeStatusInfoView(): View? {
        // This layout has no combined comment-and-status view.
        return null
    }

    override fun mediaContentView(): RecyclerView {
        return binding.rvImageContent
    }
}
