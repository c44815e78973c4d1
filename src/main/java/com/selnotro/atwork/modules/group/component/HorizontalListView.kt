/*
 * A one-row, horizontally scrolling list: the items of a ListAdapter side by side. It rebuilds its
 * row when the adapter's data changes, reports taps with their position, and setLastSection
 * scrolls to the last item.
 */
package com.selnotro.atwork.modules.group.component

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ListAdapter

class HorizontalListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {

    /**
     * This row is the scroll view's single direct child, and every item view goes into it, because
     * a HorizontalScrollView hosts only one child.
     */
    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    private var adapter: ListAdapter? = null

    private var onItemClickListener: AdapterView.OnItemClickListener? = null

    /**
     * Any change the adapter reports, new data or invalidation, clears the row and builds it again
     * from the adapter.
     */
    private val observer = object : DataSetObserver() {
        override fun onChanged() {
            rebuild()
        }

        override fun onInvalidated() {
            rebuild()
        }
    }

    init {
        isHorizontalScrollBarEnabled = false
        addView(row)
    }

    fun setAdapter(adapter: ListAdapter?) {
        // The old adapter is unregistered first, so its later changes stop rebuilding this row.
        this.adapter?.unregisterDataSetObserver(observer)
        this.adapter = adapter
        adapter?.registerDataSetObserver(observer)
        rebuild()
    }

    fun getAdapter(): ListAdapter? = adapter

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener?) {
        onItemClickListener = listener
    }

    private fun rebuild() {
        row.removeAllViews()
        val current = adapter ?: return
        for (position in 0 until current.count) {
            // No view is recycled here: every rebuild asks the adapter for fresh views with a null
            // convertView.
            val view = current.getView(position, null, row)
            // Each view keeps its own position, so a tap on the third item reports position 2 with
            // that item's id.
            view.setOnClickListener { onItemClickListener?.onItemClick(null, it, position, current.getItemId(position)) }
            row.addView(view)
        }
    }

    fun setLastSection() {
        // The scroll is posted so it runs after layout, once newly added items have their widths.
        post { fullScroll(FOCUS_RIGHT) }
    }
}
