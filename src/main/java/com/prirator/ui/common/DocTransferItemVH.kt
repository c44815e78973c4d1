/*
 * View holder that casts its item view to CommonDocTransferItem, exposed as item; any other view
 * makes construction throw.
 */
package com.prirator.ui.common

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.prirator.ui.transfer.component.CommonDocTransferItem

class DocTransferItemVH(itemView: View?) : BaseViewHolder(itemView) {
    var item = itemView as CommonDocTransferItem
}
