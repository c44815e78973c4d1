/*
 * Lists the employees of a department as ContactListItemView rows. convert fills the avatar and
 * title through ContactInfoViewUtil. It then shows the full path name of the employee's first
 * position in the info line, and hides that line when there is no name.
 */
package com.velbevan.workplus.module.contact.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.api.sdk.organization.responseModel.EmployeeResult
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.modules.contact.component.ContactListItemView
import com.selnotro.atwork.modules.contact.util.ContactInfoViewUtil

//部门下员工列表适配器
class DepartmentEmployeeAdapter(employeeResults: List<EmployeeResult>) : BaseQuickAdapter<EmployeeResult, DepartmentEmployeeHolder>(employeeResults) {

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): DepartmentEmployeeHolder {
        val view = ContactListItemView(mContext)
        return DepartmentEmployeeHolder(view)
    }

    override fun convert(helper: DepartmentEmployeeHolder?, item: EmployeeResult) {
        helper?.apply {
            ContactInfoViewUtil.handleSetDisplayShowItemContactInfo(helper.contactItem.avatarView, helper.contactItem.titleView, item, true, true)

            // When positions is empty, or its first entry yields no full name, positionName is an
            // empty string.
            val positionName = if (!ListUtil.isEmpty(item.positions)) {
                item.positions.getOrNull(0)?.convertFullNamePath().orEmpty()
            } else {
                ""
            }

            // Both branches set the visibility because recycled rows keep their earlier state.
            // Without this, an employee with no position could show a hidden or stale line left
            // over from the previous item.
            if (TextUtils.isEmpty(positionName)) {
                helper.contactItem.infoView?.visibility = View.GONE
            } else {
                helper.contactItem.infoView?.visibility = View.VISIBLE
                helper.contactItem.infoView?.text = positionName
            }

        }
    }
}
