/*
 * The picked contacts of a picker's header strip, one SelectContactHeadItemView each; removals go
 * to the listener.
 */
package com.selnotro.atwork.modules.group.adaptar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.group.component.SelectContactHeadItemView

/**
 * Holds the picked contacts for a HorizontalListView. The listener is handed to each item view it
 * makes, so a null listener gives views without a remove mark.
 */
class HorizontalListViewAdapter(
    context: Context,
    private val removeContactListener: SelectContactHeadItemView.RemoveContactListener?
) : ArrayAdapter<ShowListItem>(context, 0) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused only when it is already a SelectContactHeadItemView; a null or
        // other view gets a new one.
        val view = convertView as? SelectContactHeadItemView ?: SelectContactHeadItemView(context, removeContactListener)
        view.refreshView(getItem(position))
        return view
    }
}
