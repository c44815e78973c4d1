/*
 * The pictures and videos found in a chat, newest first, grouped by month: a date line, then one
 * row holding that month's media.
 */
package com.selnotro.atwork.modules.chat.data

import com.selnotro.atwork.infrastructure.model.file.ImageItem
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.infrastructure.model.file.VideoItem
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.utils.ImageShowHelper
import com.w6s.ctxApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Groups media search results by month for display. addAll sorts each incoming batch newest first
 * and turns every message into a MediaItem. A message whose month differs from the previous one
 * opens a date line followed by a new row, and the message's item goes into that row. lastMonth
 * and lastRow survive between addAll calls, so a later page from the same month keeps filling the
 * open row; call reset() before a new search.
 */
class SearchMediasTimeLineList<T : SearchMessageItemData> : ArrayList<T>() {

    /**
     * Month key ("yyyy-MM") and row of the last message placed; both stay null until the first
     * addAll.
     */
    private var lastMonth: String? = null
    private var lastRow: SearchMessageItemData? = null

    /**
     * Starts the grouping afresh, for a new search.
     */
    fun reset() {
        lastMonth = null
        lastRow = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun addAll(elements: Collection<T>): Boolean {
        val format = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        elements.sortedByDescending { it.mMessage.deliveryTime }.forEach { item ->
            val message = item.mMessage
            val month = format.format(Date(message.deliveryTime))
            // Only sorting within one batch, so a later batch with an earlier month key opens a
            // new group. Example: two messages from one month, then one from the month before,
            // give a date line, a row of two, a date line and a row of one.
            if (month != lastMonth || null == lastRow) {
                add(SearchMessageItemData().apply {
                    mIsTimeLine = true
                    mName = month
                    msgTime = message.deliveryTime
                } as T)
                val row = SearchMessageItemData().apply {
                    mMessage = message
                    msgTime = message.deliveryTime
                }
                add(row as T)
                lastMonth = month
                lastRow = row
            }
            lastRow?.mMediaItems?.add(toMediaItem(message))
        }
        // True for any non-empty input, even when every item only joined an existing row.
        return elements.isNotEmpty()
    }

    private fun toMediaItem(message: ChatPostMessage): MediaItem {
        // Only MicroVideoChatMessage becomes a VideoItem; anything else is an image, flagged as a
        // GIF only for an ImageChatMessage that says so.
        val item: MediaItem = if (message is MicroVideoChatMessage) VideoItem() else ImageItem().apply { isGif = (message as? ImageChatMessage)?.isGif == true }
        item.identifier = message.deliveryId
        item.message = message
        item.filePath = ImageShowHelper.getChatMsgImgPath(ctxApp, message)
        return item
    }
}
