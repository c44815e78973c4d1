/*
 * The item and reaction clicks of a message's menu (AllSelectPopUpView), passed to the listener
 * the chat screen set on SelectHelper for the message the menu was opened on.
 */
package com.selnotro.atwork.modules.chat.util

import com.selnotro.atwork.infrastructure.model.app.ConversationMenuEntity
import com.selnotro.atwork.modules.chat.component.recyclerView.AllSelectPopUpView

class AllSelectItemClickListener : AllSelectPopUpView.OnRecyclerItemClickListener {

    override fun onItemClick(item: ConversationMenuEntity?) {
        SelectHelper.allSelectPopRecyclerItemClickListener.onItemClick(item)
    }

    override fun onEmojiSelected(reactionEmoji: String?) {
        SelectHelper.allSelectPopRecyclerItemClickListener.onEmojiSelected(reactionEmoji)
    }
}
