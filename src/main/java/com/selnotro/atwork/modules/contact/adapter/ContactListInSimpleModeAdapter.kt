/*
 * The contacts of a contact page's simple mode, one ContactListItemView each; in select mode a
 * row shows its pick state, contacts that may not be taken off stay picked.
 */
package com.selnotro.atwork.modules.contact.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.contact.component.ContactListItemView

class ContactListInSimpleModeAdapter(
    private val context: Context,
    private val selectMode: Boolean,
    private val singleContact: Boolean
) : BaseAdapter() {

    private val items = ArrayList<ShowListItem>()

    private var notAllowedSelectedContacts: List<String> = emptyList()

    fun refreshData(data: List<ShowListItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setNotAllowedSelectedContacts(ids: List<String>?) {
        notAllowedSelectedContacts = ids.orEmpty()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): ShowListItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView as? ContactListItemView ?: ContactListItemView(context)
        val item = items[position]
        if (item.id in notAllowedSelectedContacts) {
            item.select(true)
        }
        view.setSelectedMode(selectMode && !singleContact)
        view.refreshSessionView(item)
        return view
    }
}
