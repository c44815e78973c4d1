/*
 * Holds a search row whose view must be an EmployeeNodeItemView; any other view makes the cast
 * throw ClassCastException.
 */
package com.velbevan.workplus.module.contact.adapter

import android.view.View
import com.velbevan.workplus.module.contact.component.EmployeeNodeItemView
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder

class SearchResultVH(view: View): BaseViewHolder(view) {
    val selectedContactItemView: EmployeeNodeItemView = view as EmployeeNodeItemView
}
