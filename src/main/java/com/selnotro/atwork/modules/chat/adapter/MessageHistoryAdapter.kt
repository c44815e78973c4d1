/*
 * Shows a chat's message history with one item view class for each kind of message.
 * getDefItemViewType maps each message to a number, onCreateDefViewHolder builds the view for that
 * number, and convert passes the fragment, the message and the app bundle to the view's
 * refreshView. Both methods must use the same numbers. A number with no view branch, such as 8 for
 * unknown messages or -1 for unmatched classes, gets a NoDataView.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.UnknownChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.modules.chat.component.history.ArticleHistoryItemView
import com.selnotro.atwork.modules.chat.component.history.FileHistoryItemView
import com.selnotro.atwork.modules.chat.component.history.GifHistoryItemView
import com.selnotro.atwork.modules.chat.component.history.ImageHistoryItemView
import com.selnotro.atwork.modules.chat.component.history.MicroVideoHistoryItemView
import com.selnotro.atwork.modules.chat.component.history.NoDataView
import com.selnotro.atwork.modules.chat.component.history.RichTextHistoryItemView
import com.selnotro.atwork.modules.chat.component.history.TextHistoryItemView
import com.selnotro.atwork.modules.chat.component.history.VoiceHistoryItemView

class MessageHistoryAdapter(
    val fragment: Fragment,
    dataList: List<ChatPostMessage>,
    val app: AppBundles?
) : BaseQuickAdapter<ChatPostMessage, MessageHistoryItemViewHolder>(dataList) {
    var shouldLoadMore: Boolean = false

    // 类型值见 getDefItemViewType, 未知消息(8)及其他类型显示 NoDataView
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): MessageHistoryItemViewHolder {
        // Types 0 and 10 share ArticleHistoryItemView, which takes the fragment's activity.
        // requireActivity throws if the fragment is not attached, so these views can only be
        // created while it is attached.
        val view = when (viewType) {
            0 -> ArticleHistoryItemView(fragment.requireActivity())
            10 -> ArticleHistoryItemView(fragment.requireActivity())
            5 -> TextHistoryItemView(mContext)
            3 -> ImageHistoryItemView(mContext)
            6 -> VoiceHistoryItemView(mContext)
            4 -> MicroVideoHistoryItemView(mContext)
            1 -> FileHistoryItemView(mContext)
            2 -> GifHistoryItemView(mContext)
            7 -> RichTextHistoryItemView(mContext)
            else -> NoDataView(mContext)
        }
        // The holder casts the view to BasicHistoryItemView, so every view built above must be
        // one.
        return MessageHistoryItemViewHolder(view)
    }

    override fun getDefItemViewType(position: Int): Int {
        val chatPostMessage = getItem(position)
        // Branches are checked from top to bottom and the first class match wins, so a message
        // that matches several branches gets the type of the earliest one.
        return when(chatPostMessage) {
            is UnknownChatMessage -> 8
            is ArticleChatMessage -> 0
            is FileTransferChatMessage -> 1
            is ShareChatMessage -> 10
            is ImageChatMessage -> {
                // Images are split by isGif: a gif gets 2 and a GifHistoryItemView, and any other
                // image gets 3 and an ImageHistoryItemView.
                if (chatPostMessage.isGif) {
                    2
                } else {
                    3
                }
            }
            is MicroVideoChatMessage -> 4
            is VoiceChatMessage -> 6
            is TextChatMessage -> 5
            is RichTextChatMessage -> 7
            else -> {
                -1
            }
        }
    }

    override fun convert(helper: MessageHistoryItemViewHolder, item: ChatPostMessage) {
        // The app bundle may be null and is passed on unchanged.
        helper.messageItemView.refreshView(fragment, item, app)
    }
}
