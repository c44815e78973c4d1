/*
 * View holder whose item view must be a RoleViewItem, exposed as docItem; any other view makes
 * construction throw.
 */
package com.prirator.ui.common

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.prirator.ui.assistant.component.RoleViewItem

class DocItemRoleViewVH(itemView: View?) : BaseViewHolder(itemView) {
    var docItem = itemView as RoleViewItem
}
