/*
 * The chat's message list: each message gets the row its kind needs (MessageChatViewDefinition,
 * MessageChatViewFactory), wired to the screen's click and long-press listeners and shown with
 * selection ticks while the screen is in select mode. A partial change (progress, mask, blink)
 * redraws only that part of the row.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.Translation
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.chat.component.ChatDetailItemDataRefresh
import com.selnotro.atwork.modules.chat.component.chat.BasicChatItemView
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment
import com.selnotro.atwork.modules.chat.inter.ChatItemClickListener
import com.selnotro.atwork.modules.chat.inter.ChatItemLongClickListener
import com.selnotro.atwork.modules.chat.inter.ChatModeListener
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener
import com.selnotro.atwork.modules.chat.inter.HasChatItemClickListener
import com.selnotro.atwork.modules.chat.inter.HasChatItemLongClickListener
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener
import com.selnotro.atwork.modules.chat.util.MessageChatViewDefinition
import com.selnotro.atwork.modules.chat.util.MessageChatViewFactory

/**
 * The view type of each message comes from MessageChatViewDefinition, and each row is built by
 * MessageChatViewFactory with the activity, saved state and session given here. The listener
 * setters only store a listener; each full bind pushes the stored listeners and the current select
 * mode into the row. A change therefore reaches a row the next time that row is fully bound. Full
 * binds refresh through refreshItemView, and partial binds through refreshItemViewPayload.
 */
class ChatDetailListAdapterV2(
    private val activity: Activity,
    messages: MutableList<ChatPostMessage>,
    private val savedInstanceState: Bundle?,
    private val session: Session,
    /**
     * The chat's translation settings, which the screen keeps current.
     */
    var translation: Translation
) : BaseQuickAdapter<ChatPostMessage, BaseViewHolder>(0, messages) {

    /**
     * These are handed to each row in convert as they stand, so a null set here is passed on to
     * the row at its next full bind.
     */
    private var chatItemClickListener: ChatItemClickListener? = null
    private var chatItemLongClickListener: ChatItemLongClickListener? = null
    private var chatModeListener: ChatModeListener? = null
    private var flowItemClickListener: ChatReactionMessageFlowItemClickListener? = null

    fun setChatItemClickListener(listener: ChatItemClickListener?) {
        chatItemClickListener = listener
    }

    fun setChatItemLongClickListener(listener: ChatItemLongClickListener?) {
        chatItemLongClickListener = listener
    }

    fun setChatModeListener(listener: ChatModeListener?) {
        chatModeListener = listener
    }

    fun setFlowItemClickListener(listener: ChatReactionMessageFlowItemClickListener?) {
        flowItemClickListener = listener
    }

    /**
     * Shows these messages; the caller notifies the list of what changed.
     */
    fun setMessages(messages: List<ChatPostMessage>) {
        // Passing the adapter's own list would let data.clear() empty it before addAll could copy
        // it back; the identity check skips that case.
        if (messages === data) {
            return
        }
        // The list object stays the same, so anything holding a reference to data sees the new
        // contents.
        data.clear()
        data.addAll(messages)
    }

    /**
     * The row of the message with this id, counting the header rows, or -1.
     */
    fun getPositionByMsgId(msgId: String?): Int {
        // Matches on deliveryId, so a null msgId matches a message whose deliveryId is null.
        // Example: with one header row, the message at index 2 is at row 3.
        val index = data.indexOfFirst { it.deliveryId == msgId }
        return if (-1 == index) -1 else index + headerLayoutCount
    }

    override fun getDefItemViewType(position: Int): Int {
        // data is indexed directly with position, so position is taken as a data index here.
        return MessageChatViewDefinition.getViewType(data[position])
    }

    /**
     * Overriding this means the layout id 0 given to the super constructor is never inflated; each
     * row comes from the factory instead.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = MessageChatViewFactory.getMsgChatView(activity, savedInstanceState, session, viewType)
        // The factory view has no layout params yet, so it is given full width and wrap-content
        // height to lay out as a list row.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return createBaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: ChatPostMessage) {
        val view = holder.itemView
        if (view is HasChatItemClickListener) {
            view.setChatItemClickListener(chatItemClickListener)
        }
        if (view is HasChatItemLongClickListener) {
            view.setChatItemLongClickListener(chatItemLongClickListener)
        }
        if (view is HasReactionStickerClickListener) {
            view.setFlowItemClicked(flowItemClickListener)
        }
        if (view is BasicChatItemView) {
            // Select mode is on only when the mode listener reports SELECT. Without a mode
            // listener, the row is shown out of select mode.
            view.setSelectMode(ChatDetailFragment.ChatModel.SELECT == chatModeListener?.getChatModel())
        }
        (view as? ChatDetailItemDataRefresh)?.refreshItemView(item)
    }

    /**
     * Only the row's partial refresh runs here; the listeners and select mode keep what the last
     * full bind set. The payloads are copied into a mutable list for the row.
     */
    override fun convert(holder: BaseViewHolder, item: ChatPostMessage, payloads: List<Any>) {
        (holder.itemView as? ChatDetailItemDataRefresh)?.refreshItemViewPayload(item, payloads.toMutableList())
    }
}
