/*
 * Renders discussion members as a grid of DiscussionMemberContactItemView cells, where each item
 * is a contact or an add or remove action tile. Clicks go to the optional OnUserTagOptListener.
 * The add tile reports onAddMemberAction, the remove tile reports onDeleteMemberAction, and a
 * contact's removeView reports onRemoveMember, each with the bound item. A contact is refreshed
 * with a remove-mode flag that is true when tagInRemoveMode equals the item's tag.
 */
package com.selnotro.atwork.modules.discussion.adapter

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionMemberTag
import com.selnotro.atwork.modules.discussion.component.DiscussionMemberContactItemView
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberContactItemInfo
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberItemInfoType
import com.selnotro.atwork.modules.discussion.util.OnUserTagOptListener

class DiscussionMemberGridDisplayAdapter(

    private val ctx: Context,
    discussionTagMembers: MutableList<DiscussionMemberContactItemInfo>,
    private val tagInRemoveMode: DiscussionMemberTag?,
    private var userTagOptListener: OnUserTagOptListener?

) : BaseQuickAdapter<DiscussionMemberContactItemInfo, DiscussionMemberInfoViewHolder>(-1, discussionTagMembers) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): DiscussionMemberInfoViewHolder {
        return DiscussionMemberInfoViewHolder(DiscussionMemberContactItemView(ctx))
    }


    override fun convert(holder: DiscussionMemberInfoViewHolder, item: DiscussionMemberContactItemInfo) {
        val type: DiscussionMemberItemInfoType = item.type

        when (type) {
            DiscussionMemberItemInfoType.ADD -> {
                holder.memberInfoItemView.refreshLocal(R.mipmap.icon_add_discussion_member, -1)

                // The click listener is reassigned on every bind, so a recycled cell reports the
                // item it shows now.
                holder.memberInfoItemView.setOnClickListener {
                    userTagOptListener?.onAddMemberAction(item)
                }
            }


            DiscussionMemberItemInfoType.REMOVE -> {
                holder.memberInfoItemView.refreshLocal(R.mipmap.icon_remove_discussion_member, -1)

                holder.memberInfoItemView.setOnClickListener {
                    userTagOptListener?.onDeleteMemberAction(item)
                }
            }

            DiscussionMemberItemInfoType.CONTACT -> {
                val contact = item.contact

                // A CONTACT item whose contact is null sets nothing on the view and wires no
                // listener.
                if (null != contact) {
                    holder.memberInfoItemView.refreshView(contact, tagInRemoveMode == item.tag)
                    holder.memberInfoItemView.setOnClickListener(null)

                    // For contacts, only removeView gets a listener here, and it triggers
                    // onRemoveMember with this item.
                    holder.memberInfoItemView.getRemoveView().setOnClickListener {
                        userTagOptListener?.onRemoveMember(item)
                    }
                }
            }

            else -> {

            }
        }
    }

}
