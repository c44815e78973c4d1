/*
 * A list row that shows one reply option for a work status: either a preset reply, with a tick
 * when it is the chosen one, or a closing entry that invites a custom reply. The constructor
 * inflates the binding into the view itself. Callers then pick refreshUI or refreshCustomReplyUI
 * for each row, and each method sets the text colour, the text, the tick and the divider, so a
 * reused row never keeps the other mode's look.
 */
package com.selnotro.atwork.modules.workStatus.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.velbevan.workplus.skin.theme.core.skin.extension.toSkinColor
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemViewWorkStatusReplyBinding
import com.selnotro.atwork.modules.workStatus.ui.model.DisplayWorkStatusReply

class WorkStatusReplyItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ItemViewWorkStatusReplyBinding


    init {
        binding = ItemViewWorkStatusReplyBinding.inflate(LayoutInflater.from(context), this)
        // Rows take the full parent width and wrap their height to the content.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun refreshUI(reply: DisplayWorkStatusReply) {
        binding.tvWorkStatusReply.setTextColor(R.color.skin_primary_text.toSkinColor(context))
        binding.tvWorkStatusReply.text = reply.getTitle(context)

        // Only the reply flagged as selected shows the tick; every other row hides it.
        if (reply.selected) {
            binding.ivTick.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the tick's space, so reply text lines up the same
            // on ticked and unticked rows.
            binding.ivTick.visibility = View.INVISIBLE
        }
        binding.vDivider.visibility = View.VISIBLE
    }

    fun refreshCustomReplyUI() {
        binding.tvWorkStatusReply.setTextColor(R.color.skin_secondary.toSkinColor(context))
        binding.tvWorkStatusReply.setText(R.string.custom_reply_content)
        // The custom-reply row has no divider and no tick, and GONE frees their space.
        binding.vDivider.visibility = View.GONE
        binding.ivTick.visibility = View.GONE
    }
}
