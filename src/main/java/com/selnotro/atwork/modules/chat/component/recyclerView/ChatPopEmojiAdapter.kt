/*
 * Adapter that shows a list of emoji strings, creating one ChatPopEmojiItem view per holder and
 * handing each emoji string to that item's showEmoji.
 */
package com.selnotro.atwork.modules.chat.component.recyclerView

import android.content.Context
import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.modules.chat.component.ChatPopEmojiItem

class ChatPopEmojiAdapter(val context: Context, emojis: List<String>) : BaseQuickAdapter<String, ChatPopEmojiVH>(emojis) {

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): ChatPopEmojiVH {
        return ChatPopEmojiVH(ChatPopEmojiItem(context))
    }

    /**
     * Null-safe: a null holder or item view is skipped, and a null emoji string is passed through
     * unchanged.
     */
    override fun convert(helper: ChatPopEmojiVH?, item: String?) {
        helper?.item?.showEmoji(item)
    }
}
