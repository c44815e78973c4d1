/*
 * Backs the organization tree list with two row kinds: organization nodes and employee rows.
 * getDefItemViewType sorts items into type 0 or type 1, and onCreateDefViewHolder builds the
 * matching view. convert then calls setNodeData through the shared BaseNodeItemView interface,
 * passing the same select and range actions to every row.
 */
package com.velbevan.workplus.module.contact.component

import android.app.Activity
import android.view.ViewGroup
import com.velbevan.workplus.module.contact.inter.OnOrgNodeExpandListener
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.api.sdk.organization.requstModel.OrganizationViewRangeAction
import com.selnotro.atwork.infrastructure.model.ContactModel
import com.selnotro.atwork.modules.group.module.UserSelectControlAction

class EmployeeTreeAdapter (val activity: Activity, var contacts: ArrayList<ContactModel>, val selectAction: UserSelectControlAction, val rangeAction: OrganizationViewRangeAction, val notAllowSelectedList: ArrayList<String>): BaseQuickAdapter<ContactModel, EmployeeTreeVH>(contacts) {

    /**
     * Read only when a view holder is created, so it must be set before rows are built. Changing
     * it later does not reach existing rows.
     */
    var onExpandOrgListener: OnOrgNodeExpandListener? = null

    override fun convert(helper: EmployeeTreeVH?, item: ContactModel) {
        // A holder whose view is not a BaseNodeItemView fails in EmployeeTreeVH's cast, so convert
        // never sees one.
        helper?.baseView?.setNodeData(item, selectAction, rangeAction)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): EmployeeTreeVH {
        val view = if (viewType == 0) {
            OrganizationNodeItemView(activity, notAllowSelectedList).apply {
                onExpandListener = onExpandOrgListener
            }
        }else {
            EmployeeNodeItemView(activity, notAllowSelectedList).apply {
                onExpandListener = onExpandOrgListener
            }
        }

        return EmployeeTreeVH(view)
    }

    override fun getDefItemViewType(position: Int): Int {
        val item = getItem(position)
        // Only the Organization type maps to 0. Every other type, including a null item, falls
        // through to the employee row.
        return if (ContactModel.ContactType.Organization == item?.type()) {
            0
        }else{
            1
        }
    }
}
