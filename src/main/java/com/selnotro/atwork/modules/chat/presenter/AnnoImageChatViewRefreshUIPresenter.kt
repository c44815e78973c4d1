/*
 * Shows a message of several pictures with a comment: the pictures in a grid of three columns
 * (upload progress over each while it is sent) and the comment under them.
 */
package com.selnotro.atwork.modules.chat.presenter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageContentInfo
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IAnnoImageChatView
import com.selnotro.atwork.modules.chat.util.TextMsgHelper
import com.selnotro.atwork.utils.ImageCacheHelper

class AnnoImageChatViewRefreshUIPresenter(private val context: Context, private val annoImageChatView: IAnnoImageChatView) : IChatViewRefreshUIPresenter<AnnoImageChatMessage>(annoImageChatView) {

    /**
     * The adapter is made once with the presenter and fed again on each refresh, so the grid keeps
     * one adapter for the whole life of the view.
     */
    val adapter = AnnoImageAdapter()

    init {
        annoImageChatView.mediaContentView().apply {
            // The media view is laid out as a grid of three columns.
            layoutManager = GridLayoutManager(context, 3)
            // Inside apply a bare adapter names the RecyclerView's own property, so the
            // presenter's adapter has to be reached through the qualified this.
            adapter = this@AnnoImageChatViewRefreshUIPresenter.adapter
        }
    }

    override fun refreshItemView(chatPostMessage: AnnoImageChatMessage) {
        // The message is set before the data because setNewData binds the items again, and convert
        // reads message to decide whether each item shows its progress.
        adapter.message = chatPostMessage
        // The adapter gets a copy of the message's picture list, not the list itself.
        adapter.setNewData(ArrayList(chatPostMessage.contentInfos))

        val commentView = annoImageChatView.commentView()
        // A null or empty comment hides the view; any other comment is shown after passing through
        // TextMsgHelper.getShowText.
        if (chatPostMessage.comment.isNullOrEmpty()) {
            commentView.visibility = View.GONE
        } else {
            commentView.visibility = View.VISIBLE
            commentView.text = TextMsgHelper.getShowText(chatPostMessage.comment)
        }
    }

    class AnnoImageAdapter : BaseQuickAdapter<ImageContentInfo, AnnoImageItemViewHolder>(R.layout.item_anno_image_content_in_chat, ArrayList()) {

        /**
         * The message whose pictures are shown; while it is being sent its progress shows.
         */
        var message: AnnoImageChatMessage? = null

        override fun convert(helper: AnnoImageItemViewHolder, item: ImageContentInfo) {
            // The thumbnail is loaded when the item has one, else the full picture by its own
            // media id.
            val mediaId = if (item.thumbnailMediaId.isNullOrEmpty()) item.mediaId else item.thumbnailMediaId
            ImageCacheHelper.displayImageByMediaId(mediaId, helper.ivContent, ImageCacheHelper.getRectOptions(R.mipmap.loading_icon_square))

            // An item counts as still sending only in a message of mine that has no media id yet;
            // a null message gives false, because the nullable result is compared with true.
            val sending = true == message?.isMyMessage && item.mediaId.isNullOrEmpty()
            helper.tvProgress.visibility = if (sending) View.VISIBLE else View.GONE
        }

        override fun createBaseViewHolder(view: View): AnnoImageItemViewHolder = AnnoImageItemViewHolder(view)
    }
}
