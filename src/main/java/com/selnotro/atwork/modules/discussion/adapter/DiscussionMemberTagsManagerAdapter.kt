/*
 * Binds member tags to tag item views built in code. Each view gets the tag currently in remove
 * mode and a shared listener for tag actions. Callers set tagInRemoveMode and userTagOptListener
 * on the adapter, and views already on screen keep the old values until they are rebound.
 */
package com.selnotro.atwork.modules.discussion.adapter

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionMemberTag
import com.selnotro.atwork.modules.discussion.component.DiscussionMemberTagItemView
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberTagCompat
import com.selnotro.atwork.modules.discussion.util.OnUserTagOptListener

/**
 * Passes -1 as the layout id because each holder's view is constructed directly instead of
 * inflated.
 */
class DiscussionMemberTagsManagerAdapter(private val ctx: Context, data: MutableList<DiscussionMemberTagCompat>) : BaseQuickAdapter<DiscussionMemberTagCompat, DiscussionMemberTagItemViewHolder>(-1, data) {

    /**
     * Null means no tag is in remove mode, and every item is refreshed against this same value.
     */
    var tagInRemoveMode: DiscussionMemberTag? = null

    var userTagOptListener: OnUserTagOptListener? = null

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): DiscussionMemberTagItemViewHolder {
        return DiscussionMemberTagItemViewHolder(DiscussionMemberTagItemView(ctx))
    }

    override fun convert(holder: DiscussionMemberTagItemViewHolder, item: DiscussionMemberTagCompat) {
        holder.titleItemView.refreshView(item, tagInRemoveMode, userTagOptListener)
    }

}
