/*
 * The contacts of a list screen (a group's members to pick from, who has read or done something),
 * one ContactListItemView each. In select mode a row shows its pick state, and contacts that may
 * not be picked or taken off show as picked. In read-time mode the info line shows when the
 * contact read or did it.
 */
package com.selnotro.atwork.modules.contact.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.modules.contact.component.ContactListItemView

class ContactListArrayListAdapter(
    context: Context,
    private val selectMode: Boolean
) : ArrayAdapter<ShowListItem>(context, 0) {

    private var notAllowedSelectedContacts: List<String> = emptyList()

    private var readTimeMode = false

    /**
     * How the picker that hosts the list was asked to show its contacts; kept for the picker.
     */
    var displayMode: Int = 0

    fun refreshData(data: List<ShowListItem>) {
        setNotifyOnChange(false)
        clear()
        addAll(data)
        notifyDataSetChanged()
    }

    fun setNotAllowedSelectedContacts(ids: List<String>?) {
        notAllowedSelectedContacts = ids.orEmpty()
        notifyDataSetChanged()
    }

    fun readTimeMode(readTimeMode: Boolean) {
        this.readTimeMode = readTimeMode
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? ContactListItemView ?: ContactListItemView(context)
        val item = getItem(position)!!
        if (item.id in notAllowedSelectedContacts) {
            item.select(true)
        }
        view.setSelectedMode(selectMode)
        view.refreshSessionView(item)
        if (readTimeMode && 0 < item.readTime) {
            view.infoView?.text = TimeUtil.getStringForMillis(item.readTime, TimeUtil.getTimeFormat1(context))
            view.infoView?.visibility = View.VISIBLE
        }
        return view
    }
}
