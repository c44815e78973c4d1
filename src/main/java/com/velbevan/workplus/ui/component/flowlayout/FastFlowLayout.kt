/*
 * Setting an adapter attaches this layout to it and calls refresh, which rebuilds every child from
 * the adapter and adds the expand view last. onMeasure walks the children to count wrapped lines.
 * While closed, it hides the items past the collapsed lines, and it shows the expand view only
 * when the content overflows. onLayout then places the visible items with the same wrap rule and
 * centers the expand view below them. The expanded flag and the expandView reference are shared by
 * all three, and onLayout depends on the visibility that onMeasure set.
 */
package com.velbevan.workplus.ui.component.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its adapter's views out left to right in lines that wrap. When the adapter has an expand
 * view, only the first COLLAPSED_LINES lines show while closed, followed by the expand view; a
 * tap on it opens or closes the rest.
 */
class FastFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var adapter: FastFlowAdapter<*>? = null
        set(value) {
            // The adapter keeps this layout so that its notifyDataSetChanged can call refresh; a
            // null adapter just leaves the layout empty.
            field = value
            value?.attach(this)
            refresh()
        }

    /**
     * refresh never resets this, so a new adapter or a data change keeps the open or closed state.
     */
    private var expanded = false

    private var expandView: View? = null

    internal fun refresh() {
        removeAllViews()
        expandView = null
        val adapter = adapter ?: return
        for (i in 0 until adapter.count) {
            addView(adapter.createItemView(this, i))
        }
        if (adapter.hasExpand) {
            expandView = adapter.createExpandView(this, expanded).also { view ->
                view.setOnClickListener {
                    // Flips the state and rebuilds everything, so bindExpand draws the new state
                    // on a freshly made expand view.
                    expanded = !expanded
                    refresh()
                }
                addView(view)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var lineHeight = 0
        var height = 0
        var lines = 1
        val expand = expandView
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            if (child === expand) continue
            // A wrap needs something already on the line (0 < x), so a child wider than maxWidth
            // takes a line of its own instead of leaving an empty one counted.
            if (0 < x && x + child.measuredWidth > maxWidth) {
                lines++
                height += lineHeight
                x = 0
                lineHeight = 0
            }
            child.visibility = if (null != expand && !expanded && lines > COLLAPSED_LINES) View.GONE else View.VISIBLE
            if (View.VISIBLE == child.visibility) {
                x += child.measuredWidth
                lineHeight = maxOf(lineHeight, child.measuredHeight)
            }
        }
        height += lineHeight
        if (null != expand) {
            // Example: items needing 3 lines show the expand view both open and closed; with 2
            // lines or fewer nothing is hidden and it is GONE.
            expand.visibility = if (lines > COLLAPSED_LINES) View.VISIBLE else View.GONE
            if (View.VISIBLE == expand.visibility) height += expand.measuredHeight
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = paddingTop
        var lineHeight = 0
        val expand = expandView
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child === expand || View.GONE == child.visibility) continue
            if (0 < x && x + child.measuredWidth > maxWidth) {
                y += lineHeight
                x = 0
                lineHeight = 0
            }
            child.layout(paddingLeft + x, y, paddingLeft + x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        if (null != expand && View.VISIBLE == expand.visibility) {
            y += lineHeight
            // Centered on the full width, padding not subtracted: width 300 with an expand view
            // 100 wide gives left 100.
            val left = (r - l - expand.measuredWidth) / 2
            expand.layout(left, y, left + expand.measuredWidth, y + expand.measuredHeight)
        }
    }

    private companion object {
        /**
         * The expand view only appears when the items need more than this many lines.
         */
        const val COLLAPSED_LINES = 2
    }
}
