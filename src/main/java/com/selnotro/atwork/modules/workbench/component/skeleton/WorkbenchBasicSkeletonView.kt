/*
 * Base of the workbench cards' skeleton views: one view that shows the loading skeleton, the
 * no-data message or the tap-to-refresh button while a card has no content to draw.
 */
package com.selnotro.atwork.modules.workbench.component.skeleton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

abstract class WorkbenchBasicSkeletonView : FrameLayout {

    constructor(context: Context) : super(context) {
        findViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        findViews()
    }

    abstract fun findViews()

    abstract fun cardRefreshView(): View

    abstract fun cardSkeletonView(): View

    abstract fun cardEmptyView(): View

    fun showLoading() = show(cardSkeletonView())

    fun showEmpty() = show(cardEmptyView())

    fun showFail(onRefresh: () -> Unit) {
        show(cardRefreshView())
        cardRefreshView().setOnClickListener { onRefresh() }
    }

    private fun show(view: View) {
        listOf(cardRefreshView(), cardSkeletonView(), cardEmptyView()).forEach {
            it.visibility = if (it === view) View.VISIBLE else View.GONE
        }
    }
}
