/*
 * Holds a row whose view must be a ContactListItemView; any other view makes the cast throw
 * ClassCastException.
 */
package com.velbevan.workplus.module.contact.adapter

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.contact.component.ContactListItemView

class DepartmentEmployeeHolder(itemView: View) : BaseViewHolder(itemView) {
    var contactItem: ContactListItemView = itemView as ContactListItemView
}
