/*
 * Shows organization search results as EmployeeNodeItemView rows. Every row view is built with the
 * activity and the notAllowSelectedList strings. convert passes each ContactModel to setNodeData
 * together with the selection control and view-range actions, so a row's state depends on those
 * shared objects as well as the item.
 */
package com.velbevan.workplus.module.contact.adapter

import android.app.Activity
import android.view.ViewGroup
import com.velbevan.workplus.module.contact.component.EmployeeNodeItemView
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.api.sdk.organization.requstModel.OrganizationViewRangeAction
import com.selnotro.atwork.infrastructure.model.ContactModel
import com.selnotro.atwork.modules.group.module.UserSelectControlAction

//搜索页面展示组织架构中员工和应用列表的adapter
class ContactSearchResultAdapter(val ctx: Activity, selectedList: List<ContactModel>, val selectControlAction: UserSelectControlAction, val rangeAction: OrganizationViewRangeAction,
                                 val notAllowSelectedList: ArrayList<String>): BaseQuickAdapter<ContactModel, SearchResultVH>(selectedList) {
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): SearchResultVH {
        return SearchResultVH(EmployeeNodeItemView(ctx, notAllowSelectedList))
    }

    override fun convert(helper: SearchResultVH?, item: ContactModel) {
        // When the holder or its view is null, nothing is bound.
        helper?.selectedContactItemView?.setNodeData(item, selectControlAction, rangeAction)
    }
}
