/*
 * Lists organizations as OrgListItem rows, each showing its localized name, and marks the row
 * whose mId equals currentOrg's.
 */
package com.prirator.ui.common

import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.orgization.Organization
import com.prirator.ui.protal.component.OrgListItem

class CommonOrgListAdapter(docList: List<Organization> = ArrayList()) : BaseQuickAdapter<Organization, OrgItemVH>(docList) {


    var currentOrg: Organization? = null

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): OrgItemVH {
        val item = OrgListItem(mContext)
        return OrgItemVH(item)
    }

    override fun convert(helper: OrgItemVH?, item: Organization) {
        // A change to currentOrg reaches rows only when they are bound again.
        helper?.docItem?.setData(item.getNameI18n(mContext), currentOrg?.mId == item.mId)
    }

}
