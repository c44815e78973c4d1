/*
 * View holder whose item view must be a CommonRoleItem, exposed as docItem; any other view makes
 * construction throw.
 */
package com.prirator.ui.common

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.prirator.ui.assistant.component.CommonRoleItem

class RoleItemVH(itemView: View?) : BaseViewHolder(itemView) {
    var docItem = itemView as CommonRoleItem
}
