/*
 * Shows shortcut card items, one view per item, building each row in code as a
 * WorkbenchShortcutCardItemView rather than inflating a layout resource, then binding by handing
 * the whole item to that view's refresh.
 */
package com.selnotro.atwork.modules.workbench.adapter

import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.workbench.content.WorkbenchShortcutCardItem
import com.selnotro.atwork.modules.workbench.component.WorkbenchShortcutCardItemView

class WorkbenchShortCut1PerPageAdapter(dataList: List<WorkbenchShortcutCardItem>): BaseQuickAdapter<WorkbenchShortcutCardItem, WorkbenchCardShortCut1PerPageViewHolder>(dataList) {
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): WorkbenchCardShortCut1PerPageViewHolder {
        // No layout is inflated and parent is not used, so sizing comes from the view's own
        // defaults.
        val itemView = WorkbenchShortcutCardItemView(mContext)
        return WorkbenchCardShortCut1PerPageViewHolder(itemView)
    }

    override fun convert(helper: WorkbenchCardShortCut1PerPageViewHolder, item: WorkbenchShortcutCardItem) {
        helper.cardItemView.refresh(item)
    }
}
