/*
 * Binds ReactionMessageClient entries to list rows. Each row is a ReactionMessageClientItemView
 * built in code and wrapped in a ReactionMessageClientVH, and it is filled with one client when
 * bound.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.content.Context
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient
import com.selnotro.atwork.modules.chat.component.bottomsheet.ReactionMessageClientItemView

class ReactionMessageClientAdapter(val ctx: Context, clients: MutableList<ReactionMessageClient>): BaseQuickAdapter<ReactionMessageClient, ReactionMessageClientVH>(clients) {
    override fun convert(helper: ReactionMessageClientVH?, item: ReactionMessageClient) {
        // A null holder is skipped by the safe calls, so nothing is bound.
        helper?.reactionMessageClientItemView?.setReactionMessageClient(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ReactionMessageClientVH {

        return ReactionMessageClientVH(ReactionMessageClientItemView(ctx))
    }
}
