/*
 * Supplies the skeleton placeholder for the first list-style workbench card. It inflates its own
 * layout and gives the base skeleton view three views to switch between: the refresh trigger, the
 * loading skeleton and the no-data message.
 */
package com.selnotro.atwork.modules.workbench.component.skeleton

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentWorkbenchListCard1SkeletonBinding

/**
 * 工作台列表 Card 的骨架视图
 */
class WorkbenchList1CardSkeletonView : WorkbenchBasicSkeletonView {

    val binding = inflate(ComponentWorkbenchListCard1SkeletonBinding::inflate)

    /**
     * The binding already resolves every child view, so there is nothing to look up here.
     */
    override fun findViews() {}


    override fun cardRefreshView(): View {
        // tvCardRefresh is an included layout, so the refresh view sits one binding level deeper.
        return binding.tvCardRefresh.tvCardRefresh
    }

    override fun cardSkeletonView(): View {
        return binding.rlSkeleton
    }

    override fun cardEmptyView(): View {
        return binding.tvNoData
    }

    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
