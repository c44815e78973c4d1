/*
 * View holder whose item view must be a DocHistoryItem; any other view, or null, makes
 * construction throw.
 */
package com.prirator.ui.common

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.prirator.ui.protal.component.DocHistoryItem

class DocHistoryItemVH(itemView: View?) : BaseViewHolder(itemView) {
    var docItem = itemView as DocHistoryItem
}
