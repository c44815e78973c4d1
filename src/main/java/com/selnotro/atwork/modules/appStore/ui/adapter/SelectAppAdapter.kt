/*
 * Lists app bundles as selectable rows, marking the one whose id matches selectedId. Rows are
 * plain SelectAppItemView instances built in code, and each bind passes the bundle along with the
 * current selectedId.
 */
package com.selnotro.atwork.modules.appStore.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.modules.appStore.ui.component.SelectAppItemView
import com.selnotro.atwork.modules.appStore.vm.AppStoreListVM

/**
 * The -1 passed to the base adapter stands in for a layout resource; item views come from
 * onCreateDefViewHolder instead.
 */
class SelectAppAdapter(val context: Context, val appList: List<AppBundles>, var selectedId: String?, val storeListVM: AppStoreListVM) : BaseQuickAdapter<AppBundles, SelectAppAdapter.SelectAppViewHolder>(-1, appList) {


    var shouldLoadMore = false

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): SelectAppViewHolder {
        val itemView = SelectAppItemView(context)
        return SelectAppViewHolder(itemView)
    }

    override fun convert(helper: SelectAppViewHolder?, item: AppBundles?) {
        // selectedId is read at bind time, so changing it only shows up on rows that are bound
        // again.
        helper?.item?.refreshItem(item, selectedId)
    }


    class SelectAppViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * Cast throws unless the holder wraps a SelectAppItemView.
         */
        val item = view as SelectAppItemView
    }

}
