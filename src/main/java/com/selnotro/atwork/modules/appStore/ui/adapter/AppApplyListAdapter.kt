/*
 * Lists application records. Each row is a new AppApplyItemView built with the fragment, the view
 * model and the status, and binding hands the record to that view.
 */
package com.selnotro.atwork.modules.appStore.ui.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.api.sdk.app.responseJson.AppApplyItem
import com.selnotro.atwork.modules.appStore.ui.component.AppApplyItemView
import com.selnotro.atwork.modules.appStore.vm.AppApplyListVM

class AppApplyListAdapter(
    private val fragment: Fragment,
    private val appList: MutableList<AppApplyItem>?,
    private val vm: AppApplyListVM,
    private val status: String
) : BaseQuickAdapter<AppApplyItem, AppApplyItemVH>(appList) {

    var shouldLoadMore = false

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): AppApplyItemVH {
        // The parent is ignored, and every row gets the same status.
        val appApplyItemView = AppApplyItemView(fragment, vm, status)
        return AppApplyItemVH(appApplyItemView)
    }

    override fun convert(viewHolder: AppApplyItemVH?, item: AppApplyItem?) {
        viewHolder?.run {
            // A null record is still passed to showApplyDetail.
            bingContentItem?.showApplyDetail(item)
        }
    }

}
