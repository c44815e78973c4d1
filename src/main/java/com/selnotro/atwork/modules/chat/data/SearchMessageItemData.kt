/*
 * A row of a chat's content search: a found message (with its sender's name, kind and time), or a
 * date line (mIsTimeLine, the date in mName); in the media results a row holds the pictures and
 * videos of one month.
 */
package com.selnotro.atwork.modules.chat.data

import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage

class SearchMessageItemData {

    var mName: String? = null

    var mIsTimeLine = false

    /**
     * "TEXT", "RICH_TEXT", "FILE" or "SHARE".
     */
    var mType: String? = null

    lateinit var mMessage: ChatPostMessage

    var msgTime = 0L

    /**
     * The pictures and videos of a media row.
     */
    val mMediaItems: MutableList<MediaItem> = ArrayList()
}
