/*
 * Shows discussion members for chat-ban management, with optional add and remove entries. Each
 * item's type picks a view type. ADD and REMOVE entries draw a fixed icon and label with 12dp of
 * padding, and every other item draws its contact. Remove clicks on normal rows are wired once,
 * when the holder is created, and report the current position and contact to onItemRemoveBtnClick,
 * which callers must set.
 */
package com.selnotro.atwork.modules.discussion.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.utils.extension.getDp2px
import com.selnotro.atwork.modules.discussion.component.DiscussionMemberContactItemView
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberContactItemInfo
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberItemInfoType

class DiscussionMembersInManageChatBanAdapter(contactList: MutableList<DiscussionMemberContactItemInfo>) : BaseQuickAdapter<DiscussionMemberContactItemInfo, DiscussionMembersInManageChatBanAdapter.ChatInfoContactItemViewHolder>(-1, contactList) {

    class ChatInfoContactItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var templateView = itemView as DiscussionMemberContactItemView
    }

    /**
     * Passed to each normal row on bind, so a change shows only after the rows are rebound, for
     * example through notifyDataSetChanged.
     */
    var removeMode = false

    private var VIEW_NORMAL = 0
    private val VIEW_ADD = 1
    private val VIEW_REMOVE = 2

    /**
     * Receives the position read when the click happens rather than when the row was bound, so it
     * still matches after items move.
     */
    var onItemRemoveBtnClick: ((position: Int, contact: ShowListItem) -> Unit)? = null


    /**
     * Maps item type to view type. For example, a REMOVE entry gives 2, and any type other than
     * ADD or REMOVE falls back to 0.
     */
    override fun getDefItemViewType(position: Int): Int {
        return when(getItem(position).type) {
            DiscussionMemberItemInfoType.ADD -> VIEW_ADD
            DiscussionMemberItemInfoType.REMOVE -> VIEW_REMOVE
            else -> VIEW_NORMAL
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ChatInfoContactItemViewHolder {
        val view = DiscussionMemberContactItemView(context)

        // Shrinks the avatar to a 36dp square, then assigns the params back so the view picks up
        // the change.
        view.binding.ivAvatar.layoutParams!!.apply {
            height = 36F.getDp2px()
            width = 36F.getDp2px()
        }.let {
            view.binding.ivAvatar.layoutParams = it
        }

        return ChatInfoContactItemViewHolder(view).apply {
            // Only normal rows get the remove listener, and add or remove rows have none.
            if (VIEW_NORMAL == viewType) {

                //todo 需要添加判断,自己是否有权限操作群成员状态
                view.binding.ivRemoveMember.setOnClickListener {
                    // Clicks on an item whose contact is null do nothing.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    getItem(adapterPosition).contact?.let { contact ->
                        onItemRemoveBtnClick?.invoke(adapterPosition, contact)
                    }
                }

            }
        }
    }

    override fun convert(holder: ChatInfoContactItemViewHolder, item: DiscussionMemberContactItemInfo) {
        when(holder.itemViewType) {
            VIEW_ADD -> holder.templateView.refreshLocal(R.mipmap.icon_add_discussion_member, R.string.w6s_skin_icf_chat_info_member_add, 12F.getDp2px())

            VIEW_REMOVE -> holder.templateView.refreshLocal(R.mipmap.icon_remove_discussion_member, R.string.w6s_skin_icf_chat_info_member_delete, 12F.getDp2px())

            else -> item.contact?.let {
                holder.templateView.refreshView(it, removeMode)
            }
        }
    }

}
