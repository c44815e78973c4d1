/*
 * The members of a bing in ContactCommonListFragment: a contact row each, with its check mark when
 * the list picks members to mention. A tap on a row goes to the main-item listener with the row's
 * position in the list the adapter shows.
 */
package com.selnotro.atwork.modules.bing.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.contact.component.ContactListItemView

class BingMemberListAdapter(private val members: List<ShowListItem>, private val selectMode: Boolean) :
    RecyclerView.Adapter<BingMemberListAdapter.MemberViewHolder>() {

    fun interface OnClickMainItemListener {
        fun onClickMainItem(position: Int)
    }

    class MemberViewHolder(val view: ContactListItemView) : RecyclerView.ViewHolder(view)

    private var onClickMainItemListener: OnClickMainItemListener? = null

    fun setOnClickMainItemListener(listener: OnClickMainItemListener?) {
        onClickMainItemListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val view = ContactListItemView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.setSelectedMode(selectMode)
        val holder = MemberViewHolder(view)
        view.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (RecyclerView.NO_POSITION != position) {
                onClickMainItemListener?.onClickMainItem(position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        holder.view.refreshSessionView(members[position])
    }

    override fun getItemCount(): Int = members.size
}
