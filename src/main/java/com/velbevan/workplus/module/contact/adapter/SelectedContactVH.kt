/*
 * Holds a row view for a selected contact, cast once so binding code can use the item view without
 * casting again.
 */
package com.velbevan.workplus.module.contact.adapter

import android.view.View
import com.velbevan.workplus.module.contact.component.CheckSelectedContactItemView
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder

class SelectedContactVH (view: View): BaseViewHolder(view) {
    /**
     * The cast throws if the holder is built from any view other than
     * CheckSelectedContactItemView.
     */
    val selectedContactItemView: CheckSelectedContactItemView = view as CheckSelectedContactItemView
}
