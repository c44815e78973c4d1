/*
 * Feeds a manage-chat member grid where each entry is an add tile, a remove tile or a contact. The
 * view type comes from the entry's type, each holder gets a new DiscussionMemberContactItemView,
 * and convert fills it with either a local icon or the contact. Tapping a contact's remove button
 * reports the position and contact through onItemRemoveBtnClick. removeMode is read only in
 * convert, so toggling it needs a rebind.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velbevan.workplus.skin.theme.core.skin.extension.setSkinTextSize
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.utils.extension.dp2px
import com.selnotro.atwork.modules.discussion.component.DiscussionMemberContactItemView
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberContactItemInfo
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberItemInfoType

class DiscussionMembersInManageChatAdapter(contactList: MutableList<DiscussionMemberContactItemInfo>) :
    BaseQuickAdapter<DiscussionMemberContactItemInfo, DiscussionMembersInManageChatAdapter.ChatInfoContactItemViewHolder>(-1, contactList) {

    private val VIEW_ADD = 1
    private val VIEW_REMOVE = 2
    private var VIEW_NORMAL = 0

    // 删除某个ITEM
    var onItemRemoveBtnClick : ((Int, ShowListItem) -> Unit)? = null
    // 删除模式
    var removeMode = false

    override fun getDefItemViewType(position: Int): Int {
        // Entries whose type is neither ADD nor REMOVE fall to VIEW_NORMAL, and only that type
        // gets a remove listener.
        return when (getItem(position).type) {
            DiscussionMemberItemInfoType.ADD -> VIEW_ADD
            DiscussionMemberItemInfoType.REMOVE -> VIEW_REMOVE
            else -> VIEW_NORMAL
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ChatInfoContactItemViewHolder {
        val itemView = DiscussionMemberContactItemView(context)
        val ivAvatar: View = itemView.binding.ivAvatar
        ivAvatar.apply {
            val params = layoutParams
            // The avatar is forced to a 36dp square, whatever the item view's own layout sets.
            params.height = 36f.dp2px
            params.width = 36f.dp2px
            layoutParams = params
        }

        itemView.binding.tvName.setSkinTextSize(R.attr.fontsize_14sp)

        val vh = ChatInfoContactItemViewHolder(itemView)

        // 设置"减人"点击事件
        if (VIEW_NORMAL == viewType) {
            // The position is read from the holder when the click happens, so it stays correct
            // after rows move. An entry without a contact ignores the click.
            itemView.binding.ivRemoveMember.setOnClickListener {
                getItem(vh.adapterPosition).contact?.let {
                    onItemRemoveBtnClick?.invoke(vh.adapterPosition, it)
                }
            }
        }

        return vh
    }

    override fun convert(holder: ChatInfoContactItemViewHolder, item: DiscussionMemberContactItemInfo) {
        when (holder.itemViewType) {
            VIEW_ADD -> {
                holder.templateView.refreshLocal(R.mipmap.icon_add_discussion_member, R.string.w6s_skin_icf_chat_info_member_add, 12f.dp2px)
            }
            VIEW_REMOVE -> {
                holder.templateView.refreshLocal(R.mipmap.icon_remove_discussion_member, R.string.w6s_skin_icf_chat_info_member_delete, 12f.dp2px)
            }
            else -> {
                item.contact?.let {
                    holder.templateView.refreshView(it, removeMode)
                }
            }
        }
    }

    class ChatInfoContactItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var templateView : DiscussionMemberContactItemView = itemView as DiscussionMemberContactItemView
    }
}
