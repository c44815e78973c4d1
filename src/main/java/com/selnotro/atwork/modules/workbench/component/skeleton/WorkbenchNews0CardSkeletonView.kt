/*
 * Skeleton placeholder of the News0 workbench card: the refresh button, the loading skeleton and the
 * no-data message of its own layout.
 */
package com.selnotro.atwork.modules.workbench.component.skeleton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentWorkbenchNews0CardSkeletonBinding

class WorkbenchNews0CardSkeletonView : WorkbenchBasicSkeletonView {

    val binding = inflate(ComponentWorkbenchNews0CardSkeletonBinding::inflate)

    override fun findViews() {}

    override fun cardRefreshView(): View = binding.tvCardRefresh.tvCardRefresh

    override fun cardSkeletonView(): View = binding.rlSkeleton

    override fun cardEmptyView(): View = binding.tvNoData

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
