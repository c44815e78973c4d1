/*
 * Holds a recycler row whose root view is a ChatPopEmojiItem, cast once so binding code reaches it
 * directly.
 */
package com.selnotro.atwork.modules.chat.component.recyclerView

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.chat.component.ChatPopEmojiItem

class ChatPopEmojiVH(view: View) : BaseViewHolder(view) {
    val item: ChatPopEmojiItem = view as ChatPopEmojiItem
}
