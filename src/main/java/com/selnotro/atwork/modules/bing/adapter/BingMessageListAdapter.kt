/*
 * Lists the bing messages of one contact, each row a BingSearchListItemView with the search key
 * marked. Rows are added as the query hands them in; a bing whose text holds the key shows the
 * text on the title line.
 */
package com.selnotro.atwork.modules.bing.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.bing.SearchBingItem
import com.selnotro.atwork.modules.contact.component.BingSearchListItemView

class BingMessageListAdapter(private val context: Context) : BaseAdapter() {

    private val items = ArrayList<SearchBingItem>()

    private var key = ""

    fun setKey(key: String) {
        this.key = key
        notifyDataSetChanged()
    }

    fun addBingItems(bingItems: List<SearchBingItem>) {
        items.addAll(bingItems)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): ShowListItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView as? BingSearchListItemView ?: BingSearchListItemView(context)
        val item = items[position]
        view.refreshView(item, key, item.title.orEmpty().contains(key))
        return view
    }
}
