/*
 * Holds a draggable row for custom sorting of the app grid; the cast throws ClassCastException
 * unless the row view is an AppItemCommonView.
 */
package com.selnotro.atwork.modules.app.adapter

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.utils.AbstractDraggableItemViewHolder
import com.selnotro.atwork.modules.app.component.AppItemCommonView

class AppGridCustomSortItemViewHolder(itemView: View) : AbstractDraggableItemViewHolder(itemView) {

    var appItemView = itemView as AppItemCommonView
}
