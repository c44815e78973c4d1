/*
 * Base of the workbench card views. A card that loads its content remotely hands its skeleton view
 * (loading, empty and fail states) and its content view to this class, which swaps between them.
 */
package com.selnotro.atwork.modules.workbench.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCard
import com.selnotro.atwork.modules.workbench.component.skeleton.WorkbenchBasicSkeletonView

abstract class WorkbenchBasicCardView<T : WorkbenchCard> : LinearLayout, IWorkbenchCardRefreshView<T> {

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        findViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        findViews(context)
    }

    abstract fun findViews(context: Context)

    /**
     * Asks the card's content source again; [immediate] skips any wait the card keeps between calls.
     */
    open fun refreshContentRemote(immediate: Boolean = false) {}

    open fun skeletonView(): View? = null

    open fun contentView(): View? = null

    fun showLoading() = showSkeleton { it.showLoading() }

    fun showEmpty() = showSkeleton { it.showEmpty() }

    fun showFail() = showSkeleton { it.showFail { refreshContentRemote(true) } }

    /**
     * Puts the content view back in place of the skeleton.
     */
    fun restoreHolderView() {
        val skeleton = skeletonView() ?: return
        val content = contentView() ?: return
        val parent = skeleton.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(skeleton)
        parent.removeView(skeleton)
        if (content.parent == null) {
            parent.addView(content, index)
        }
        content.visibility = View.VISIBLE
    }

    private fun showSkeleton(show: (WorkbenchBasicSkeletonView) -> Unit) {
        val skeleton = skeletonView() ?: return
        val content = contentView() ?: return
        if (skeleton.parent == null) {
            val parent = content.parent as? ViewGroup ?: return
            val index = parent.indexOfChild(content)
            parent.removeView(content)
            parent.addView(skeleton, index, content.layoutParams)
        }
        (skeleton as? WorkbenchBasicSkeletonView)?.let(show)
    }
}
