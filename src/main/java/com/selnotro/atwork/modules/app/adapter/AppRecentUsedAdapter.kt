/*
 * Shows recently used app bundles in a quick adapter, building each row in code as an
 * AppRecentUsedItem and handing it the bundle to display.
 */
package com.selnotro.atwork.modules.app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.modules.app.component.AppRecentUsedItem

class AppRecentUsedAdapter(val context: Context, var datas: ArrayList<AppBundles>)
    : BaseQuickAdapter<AppBundles, AppRecentUsedAdapter.AppRecentUsedVH>(-1, datas) {
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): AppRecentUsedVH {
        return AppRecentUsedVH(AppRecentUsedItem(context))
    }

    override fun convert(helper: AppRecentUsedVH?, item: AppBundles?) {
        // A null item is skipped, so a recycled row keeps showing whatever bundle it was last
        // bound to.
        if (null != item) {
            helper?.let {
                it.appRecentUsedItem?.setRecentBundle(item)
            }
        }

    }

    class AppRecentUsedVH(view: View): BaseViewHolder(view) {
        /**
         * The cast only succeeds because onCreateDefViewHolder always passes an AppRecentUsedItem
         * as the view.
         */
        val appRecentUsedItem: AppRecentUsedItem = view as AppRecentUsedItem
    }
}
