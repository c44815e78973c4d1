/*
 * An emoji cell for a chat pop-up that inflates a single EmojiconTextView and sets the emoji text
 * on it.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selnotro.atwork.R
import com.rockerhieu.emojicon.EmojiconTextView

class ChatPopEmojiItem : LinearLayout {
    private var vEmojiIcon: EmojiconTextView

    constructor(context: Context) : super(context) {
        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates the item layout into this LinearLayout and keeps its EmojiconTextView for
        // showEmoji.
        vEmojiIcon= layoutInflater.inflate(R.layout.emojicon_item, this).findViewById(R.id.emojicon_icon) as EmojiconTextView
    }

    fun showEmoji(emoji: String?) {
        vEmojiIcon.setText(emoji)
    }
}
