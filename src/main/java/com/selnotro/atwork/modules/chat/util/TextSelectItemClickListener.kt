/*
 * The clicks of a text selection's menu (TextSelectPopUpView), passed to the listener SelectHelper
 * set up for the selection shown.
 */
package com.selnotro.atwork.modules.chat.util

import com.selnotro.atwork.infrastructure.model.app.ConversationMenuEntity
import com.selnotro.atwork.modules.chat.component.recyclerView.TextSelectPopUpView

class TextSelectItemClickListener : TextSelectPopUpView.OnRecyclerItemClickListener {

    override fun onItemClick(item: ConversationMenuEntity) {
        SelectHelper.textSelectPopRecyclerItemClickListener.onItemClick(item)
    }

    override fun onEmojiSelected(reactionEmoji: String) {
        SelectHelper.textSelectPopRecyclerItemClickListener.onEmojiSelected(reactionEmoji)
    }
}
