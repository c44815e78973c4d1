/*
 * Above the input of a group with a roll-call note going: "join the roll call", which opens the
 * note to add an entry.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentDiscussionNoteEnterPanelBinding

class DiscussionNoteEnterPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding = inflate(ComponentDiscussionNoteEnterPanelBinding::inflate)

    var onEnterClickListener: (() -> Unit)? = null

    init {
        visibility = GONE
        binding.discussionNoteEnter.setOnClickListener { onEnterClickListener?.invoke() }
    }

    /**
     * Shows the panel with the note's title as its tip.
     */
    fun show(tip: CharSequence?) {
        binding.discussionNoteEnterTip.text = tip
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
