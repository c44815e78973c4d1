/*
 * Holds the header item view that SelectedContactAdapter refreshes.
 */
package com.velbevan.workplus.module.contact.component

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.group.component.SelectContactHeadItemView

/**
 * 《头部选择人员》ViewHolder
 */
class SelectedContactVH(view: View) : BaseViewHolder(view) {
    /**
     * The cast throws ClassCastException if the holder is built with any other view type.
     */
    val selectedContactItemView = view as SelectContactHeadItemView
}
