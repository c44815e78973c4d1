/*
 * Holds one reaction client row and exposes it as its typed view for binding.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.chat.component.bottomsheet.ReactionMessageClientItemView

class ReactionMessageClientVH(itemView: View): BaseViewHolder(itemView) {

    val reactionMessageClientItemView: ReactionMessageClientItemView

    init {

        // Throws ClassCastException unless the row view is a ReactionMessageClientItemView.
        reactionMessageClientItemView = itemView as ReactionMessageClientItemView
    }

}
