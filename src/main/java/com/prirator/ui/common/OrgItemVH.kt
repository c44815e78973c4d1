/*
 * View holder whose item view must be an OrgListItem, exposed as docItem; any other view makes
 * construction throw.
 */
package com.prirator.ui.common

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.prirator.ui.protal.component.OrgListItem

class OrgItemVH(itemView: View?) : BaseViewHolder(itemView) {
    var docItem = itemView as OrgListItem
}
