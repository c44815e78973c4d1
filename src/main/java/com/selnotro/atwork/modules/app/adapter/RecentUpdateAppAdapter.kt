/*
 * Shows recently updated app bundles with one RecentUpdateAppItemView per row, built in code. Each
 * bundle is passed to its row together with the shared autoUpdate flag.
 */
package com.selnotro.atwork.modules.app.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.modules.app.component.RecentUpdateAppItemView

class RecentUpdateAppAdapter(val fa:FragmentActivity, datas: List<AppBundles>): BaseQuickAdapter<AppBundles, RecentUpdateAppVH>(datas) {

    /**
     * Read at bind time, so rows already bound keep the old value until they are rebound.
     */
    public var autoUpdate = false

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): RecentUpdateAppVH {
        val view = RecentUpdateAppItemView(fa);
        return RecentUpdateAppVH(view);
    }

    override fun convert(helper: RecentUpdateAppVH?, item: AppBundles?) {
        // A null item or holder leaves the row unbound.
        if(item != null && helper != null){
            helper.appItemView?.setData(item, autoUpdate)
        }
    }

}
