/*
 * Holds a path row whose view must be a NodePathItemView; any other view makes the cast throw
 * ClassCastException.
 */
package com.velbevan.workplus.module.contact.adapter

import android.view.View
import com.velbevan.workplus.module.contact.component.NodePathItemView
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder

class DepartmentNodeHolder(itemView: View) : BaseViewHolder(itemView) {
    var departmentNodeItem: NodePathItemView = itemView as NodePathItemView
}
