package com.velbevan.workplus.ui.component.flowlayout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The items of a FastFlowLayout: each item's view from itemLayout, filled by bindItem and tapped
 * through clickItem. With an expandLayout, the layout shows its first lines and that view to
 * open the rest; bindExpand draws it for the open or closed state.
 */
class FastFlowAdapter<T>(
    private val itemLayout: Int,
    val items: List<T>,
    private val bindItem: (View, T, Int) -> Unit,
    private val clickItem: (View, T, Int) -> Unit,
    private val expandLayout: Int = 0,
    private val bindExpand: ((View, Boolean) -> Boolean)? = null
) {

    private var layout: FastFlowLayout? = null

    internal fun attach(flowLayout: FastFlowLayout) {
        layout = flowLayout
    }

    val count: Int
        get() = items.size

    val hasExpand: Boolean
        get() = 0 != expandLayout

    fun createItemView(parent: ViewGroup, position: Int): View {
        val view = LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)
        val item = items[position]
        bindItem(view, item, position)
        view.setOnClickListener { clickItem(it, item, position) }
        return view
    }

    fun createExpandView(parent: ViewGroup, expanded: Boolean): View {
        val view = LayoutInflater.from(parent.context).inflate(expandLayout, parent, false)
        bindExpand?.invoke(view, expanded)
        return view
    }

    fun notifyDataSetChanged() {
        layout?.refresh()
    }
}
