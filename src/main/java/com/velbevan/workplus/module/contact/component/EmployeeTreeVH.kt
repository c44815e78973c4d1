/*
 * Wraps a tree row and exposes it as BaseNodeItemView so the adapter can fill any row kind.
 */
package com.velbevan.workplus.module.contact.component

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder

class EmployeeTreeVH (view: View): BaseViewHolder(view) {

    val baseView = view as BaseNodeItemView
}
