/*
 * Shows a list of ShowListItem entries as rows, each a ContactListItemView created in code rather
 * than inflated from a layout. ContactItemViewHolder casts its view back to that type, so
 * onCreateDefViewHolder and the holder must keep building and expecting the same view class.
 */
package com.selnotro.atwork.modules.group.adaptar

import android.view.View
import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.contact.component.ContactListItemView

class RecentContactAdapter(sessionList: List<ShowListItem>) : BaseQuickAdapter<ShowListItem, RecentContactAdapter.ContactItemViewHolder>(sessionList) {

    var singleMode = true


    override fun convert(helper: ContactItemViewHolder?, item: ShowListItem) {
        // singleMode is read on every bind, so changing it only affects rows after they are
        // rebound, for example after notifyDataSetChanged.
        helper?.contactListItemView?.setSelectedMode(!singleMode)
        helper?.contactListItemView?.refreshSessionView(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ContactItemViewHolder {
        val view = ContactListItemView(mContext)
        return ContactItemViewHolder(view)
    }

    class ContactItemViewHolder(view: View): BaseViewHolder(view) {
        var contactListItemView: ContactListItemView = view as ContactListItemView

    }
}
