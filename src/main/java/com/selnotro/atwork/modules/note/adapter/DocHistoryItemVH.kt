/*
 * Keeps the row view cast to DocHistoryItem; any other or null view makes the cast throw.
 */
package com.selnotro.atwork.modules.note.adapter

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.prirator.ui.protal.component.DocHistoryItem

class DocHistoryItemVH(view: View?) : BaseViewHolder(view) {
    var docItem: DocHistoryItem = view as DocHistoryItem
}
