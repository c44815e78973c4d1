/*
 * Holds a breadcrumb row, cast once to NodePathItem so convert can call showPath.
 */
package com.velbevan.workplus.module.contact.component

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder

class NodePathVH (view: View): BaseViewHolder(view) {

    val nodePathItem = view as NodePathItem
}
