/*
 * Drives multi-select of chat messages while the list scrolls, for sharing or forwarding them. The
 * scroll handler passes visible-range positions to selectedMessage, which flags newly passed legal
 * messages, and to cancelSelectedMessage, which clears messages scrolled back past. Selection
 * state lives on each ChatPostMessage through select and hasUnselectByManual; bound item views are
 * then updated directly, either right away or after a delay. Unsupported messages are dimmed to
 * half alpha and supported ones shown at full alpha.
 */
package com.selnotro.atwork.modules.chat.util

import android.content.Context
import android.os.Handler
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.api.sdk.discussion.requestJson.SelectMemberShareMessageReq
import com.selnotro.atwork.infrastructure.model.chat.SystemChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.selnotro.atwork.modules.chat.adapter.ChatDetailListAdapterV2
import com.selnotro.atwork.modules.chat.component.InterceptRecyclerView
import com.selnotro.atwork.modules.chat.component.chat.BasicUserChatItemView

object MessageScrollSelectHelper {

    /**
     * Counted across the whole message list by reachMaxCount and checked only by selectedMessage,
     * so handleSelectShareMessages can go past it.
     */
    const val MAX_SHARE_MESSAGE_COUNT = 99

    /**
     * 自动选中滑过的消息
     */
    fun selectedMessage(firstVisibleItemPosition: Int, firstCompletelyPosition: Int, findLastVisibleItemPosition: Int, messages: List<ChatPostMessage>, mChatListView: InterceptRecyclerView, vibrator: Vibrator, hadTouchChatListView: Boolean) {
        val needUpdateList = ArrayList<Int>()

        var start = firstVisibleItemPosition
        var end = findLastVisibleItemPosition

        // Picks the range to process. For example, with first visible 3, first completely visible
        // 4 and last visible 7, the range is 4..4 when touched and 4..7 otherwise; with no
        // completely visible item it is 3..3 when touched and 3..7 otherwise.
        if (firstCompletelyPosition == -1) {
            if (hadTouchChatListView) {
                //没有完整可见的 item 时, 手动触发只处理首个可见 item
                end = start
            }
        }
        else {
            //手动触发时只处理首个完整可见 item, 否则处理从首个完整可见 item 到最后可见 item
            if (hadTouchChatListView) {
                end = firstCompletelyPosition
            }

            start = firstCompletelyPosition
        }

        for(index in start .. end){
            // Adapter positions at or past the end of messages are skipped.
            if(index < messages.size){
                val message = messages[index]

                if (isLegalMessage(message)) {

                    // A message the user unselected by hand is never reselected by scrolling.
                    // reachMaxCount rescans the whole list for every candidate.
                    if (!message.select && !message.hasUnselectByManual) {
                        if(!reachMaxCount(messages)) {
                            message.select = true
                            needUpdateList.add(index)
                        }
                    }
                    // Alpha is reapplied to every legal message in range, whether or not its
                    // selection changed.
                    setAlphaBySupportMessage(mChatListView, index)
                }
                else{
                    setAlphaByNoSupportMessage(mChatListView, index)
                }
            }
        }

        // Vibrates once per batch, not once per message. The select flags are already set, so only
        // the view refresh is delayed by 500 ms when the list was not touched.
        if(needUpdateList.size > 0){
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(25)
            }
            if (!hadTouchChatListView) {
                Handler().postDelayed({
                        updateSelectStatus(needUpdateList, mChatListView)
                    }, 500)
            }
            else {
                updateSelectStatus(needUpdateList, mChatListView)
            }
        }
    }

    /**
     * 取消滑过的消息的选中状态
     */
    fun cancelSelectedMessage(findFirstVisibleItemPosition: Int, lastFirstVisibleItemPosition: Int, messages: List<ChatPostMessage>, mChatListView: InterceptRecyclerView, vibrator: Vibrator) {
        // -1 means no earlier first-visible position exists to compare against.
        if(lastFirstVisibleItemPosition == -1){
            return
        }
        // Only a forward scroll, where the first visible position grew, clears selections.
        if(findFirstVisibleItemPosition > lastFirstVisibleItemPosition){
            val needUpdateList = ArrayList<Int>()
            // Reduces to findFirstVisibleItemPosition + 1, so the loop covers last..current
            // inclusive. For example, 2 and 5 give 2..5, including the item that is now first
            // visible.
            val loopEnd = lastFirstVisibleItemPosition + 1 + (findFirstVisibleItemPosition - lastFirstVisibleItemPosition)
            for(index in  lastFirstVisibleItemPosition until loopEnd){
                if(index < messages.size){
                    val message = messages[index]

                    if (isLegalMessage(message)) {

                        // A selected message that also has the manual-unselect flag set is left
                        // selected.
                        if (message.select && !message.hasUnselectByManual) {
                            message.select = false
                            needUpdateList.add(index)
                        }
                        setAlphaBySupportMessage(mChatListView, index)
                    }
                    else{
                        setAlphaByNoSupportMessage(mChatListView, index)
                    }
                }
            }

            if(needUpdateList.size > 0){

                if (vibrator.hasVibrator()) {
                    vibrator.vibrate(25)
                }

                // Unlike selectedMessage, views are updated at once, with no delay.
                for (position in needUpdateList) {
                    val viewHolder = mChatListView.findViewHolderForAdapterPosition(position)
                    val item = viewHolder?.itemView

                    if (null != item && item is BasicUserChatItemView) {
                        item.updateSelect(false)
                    }
                }
            }
        }
    }

    /**
     * Clears the manual-unselect flag on every message but clears select only on legal ones, then
     * rebinds the whole list.
     */
    fun handleCancelSelect(messages: List<ChatPostMessage>, mChatDetailArrayListAdapter: ChatDetailListAdapterV2) {
        messages.forEach {
            //清空取消选中状态
            it.hasUnselectByManual = false
            if (isLegalMessage(it)) {

                if (it.select) {
                    it.select = false
                }

            }
        }
        mChatDetailArrayListAdapter.notifyDataSetChanged()
    }

    /**
     * Only positions whose view holder is currently bound get updated.
     */
    fun updateSelectStatus(needUpdateList: ArrayList<Int>, mChatListView: InterceptRecyclerView) {
        val perNeedUpdateList = needUpdateList

        //遍历一遍，设置统一selected状态
        for (position in perNeedUpdateList) {
            val viewHolder = mChatListView?.findViewHolderForAdapterPosition(position)
            val item = viewHolder?.itemView

            if (null != item && item is BasicUserChatItemView) {
                item.updateSelect(true)
            }
        }
    }

    /**
     * A message counts as selectable only if it is not a system message, is not undone and passes
     * the forward check.
     */
    fun isLegalMessage(chatPostMessage: ChatPostMessage): Boolean{

        if (chatPostMessage is SystemChatMessage) {
            return false
        }

        if(chatPostMessage.isUndo()){
            return false
        }

        if(!supportTypeMessage(chatPostMessage)){
           return false
        }

        return true
    }

    fun supportTypeMessage(chatPostMessage: ChatPostMessage): Boolean {

        return MessageItemPopUpHelp.canForward(chatPostMessage, false, true)
    }

    /**
     * 将 shareMessages 中对应的消息设为选中
     */
    fun handleSelectShareMessages(messages: List<ChatPostMessage>, shareMessages: ArrayList<SelectMemberShareMessageReq>) {
        // Compares every share request with every message, so all messages that share a deliveryId
        // are selected, without checking MAX_SHARE_MESSAGE_COUNT.
        shareMessages.forEach { shareMessage ->

            messages.forEach {
                if(shareMessage.deliveryId.equals(it.deliveryId)) {
                    it.select = true
                }
            }
        }
    }

    /**
     * Does nothing when the position has no bound view holder.
     */
    fun setAlphaBySupportMessage(chatListView: InterceptRecyclerView, position: Int) {
        val viewHolder = chatListView.findViewHolderForAdapterPosition(position)
        val item = viewHolder?.itemView

        item?.alpha = 1.0f
    }

    fun setAlphaByNoSupportMessage(chatListView: InterceptRecyclerView, position: Int) {
        val viewHolder = chatListView.findViewHolderForAdapterPosition(position)
        val item = viewHolder?.itemView

        item?.alpha = 0.5f
    }

    /**
     * Returns true at 99 or more selected messages.
     */
    private fun reachMaxCount(messages: List<ChatPostMessage>): Boolean {
        val selectedList = messages.filter {
            it.select
        }

        return selectedList.size >= MAX_SHARE_MESSAGE_COUNT
    }

    /**
     * 添加一个屏幕大小的空 footerView 用来占位
     */
    fun addEmptyChatListFooterView(context: Context, adapterV2: ChatDetailListAdapterV2) {
        // The footer is as large as the whole screen. It is built on every call but added only
        // when the adapter has no footer yet, so repeated calls never stack footers.
        val footerView = View(context).apply {
            layoutParams = ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context))
        }

        if (!adapterV2.hasFooterLayout()) {
            adapterV2.addFooterView(footerView)
        }
    }
}
