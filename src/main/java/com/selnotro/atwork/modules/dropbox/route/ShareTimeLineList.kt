/*
 * The dropbox share list as the share screens show it: the shares, newest first, and before each
 * day's shares a timeline row (ShareItem.mIsTimeLine) whose name is that day.
 */
package com.selnotro.atwork.modules.dropbox.route

import com.selnotro.atwork.infrastructure.model.dropbox.ShareItem
import com.selnotro.atwork.infrastructure.utils.TimeUtil

class ShareTimeLineList<T : ShareItem>(private val timeLineOf: (String) -> T) : ArrayList<T>() {

    /** Replaces the rows with the given shares, grouped by the day (dayPattern) they were shared. */
    fun setShareItems(shares: List<T>, dayPattern: String) {
        clear()
        var day: String? = null
        for (share in shares.filter { !it.mIsTimeLine }.sortedByDescending { it.mShareTime }) {
            val shareDay = TimeUtil.getStringForMillis(share.mShareTime, dayPattern)
            if (shareDay != day) {
                add(timeLineOf(shareDay).apply { mIsTimeLine = true })
                day = shareDay
            }
            add(share)
        }
    }
}
