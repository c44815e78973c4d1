/*
 * Lists app bundles in a recycler list, one AppInfoItemView per row. Every row view is built with
 * the same activity, list view model and full app list, and convert then hands each row its bundle
 * to show.
 */
package com.selnotro.atwork.modules.appStore.ui.adapter

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.modules.appStore.ui.component.AppInfoItemView
import com.selnotro.atwork.modules.appStore.vm.AppStoreListVM

class AppStoreListAdapter(private val fa: FragmentActivity, private val appList: List<App>, private val appBundleList: List<AppBundles>?, private val appStoreListVM: AppStoreListVM) : BaseQuickAdapter<AppBundles, AppInfoItemVH>(appBundleList) {

    var shouldLoadMore = false

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): AppInfoItemVH {
        // Each new row receives the whole appList and the shared view model rather than a single
        // app; the bundle to show arrives later in convert.
        val itemView = AppInfoItemView(fa, appStoreListVM, appList)
        return AppInfoItemVH(itemView)
    }

    override fun convert(helper: AppInfoItemVH?, item: AppBundles?) {
        // A null holder skips binding, and a null bundle is passed straight to showAppItem.
        val itemView = helper?.bingContentItem
        itemView?.showAppItem(item)
    }


}
