/*
 * The found messages of a chat's content search, newest first, with a date line before each day's
 * messages.
 */
package com.selnotro.atwork.modules.chat.data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Only addAll inserts date lines; a plain add puts an item in with no date line before it.
 */
class SearchMessageTimeLineList<T : SearchMessageItemData> : ArrayList<T>() {

    @Suppress("UNCHECKED_CAST")
    override fun addAll(elements: Collection<T>): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Day of the last real message already held, so a page continuing that day gets no second
        // date line; null on an empty list, so the first item always gets one.
        var lastDay = lastOrNull { !it.mIsTimeLine }?.let { format.format(Date(it.msgTime)) }
        elements.forEach { item ->
            val day = format.format(Date(item.msgTime))
            if (day != lastDay) {
                add(SearchMessageItemData().apply {
                    mIsTimeLine = true
                    mName = day
                    msgTime = item.msgTime
                } as T)
                lastDay = day
            }
            add(item)
        }
        return elements.isNotEmpty()
    }
}
