/*
 * Shows DocEditHistory entries in DocHistoryItem rows built with the given listener. The number of
 * rows shown can be capped through defItemCount.
 */
package com.selnotro.atwork.modules.note.adapter

import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.w6s.model.doc.DocEditHistory
import com.prirator.ui.inter.IDocHistoryItemListener
import com.prirator.ui.protal.component.DocHistoryItem
import java.util.ArrayList

class NoteHistoryAdapter(var docList: List<DocEditHistory> = ArrayList(), var listener: IDocHistoryItemListener) : BaseQuickAdapter<DocEditHistory, DocHistoryItemVH>(docList) {

    var selectMode = false
    /**
     * -1 means no cap. Any other value limits getItemCount to the smaller of it and the real
     * count.
     */
    var defItemCount = -1

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): DocHistoryItemVH {
        return DocHistoryItemVH(DocHistoryItem(mContext, listener))
    }

    override fun convert(helper: DocHistoryItemVH?, item: DocEditHistory) {
        helper?.run {
            // The total passed is docList.size, not the capped count, so each row sees the full
            // list length.
            docItem.setHistoryData(item, helper.realPosition, docList.size)
        }
    }

    /**
     * Worked example with super.getItemCount() equal to 10: defItemCount -1 gives 10, 3 gives 3,
     * and 20 gives 10.
     */
    override fun getItemCount(): Int {
        return if (defItemCount == -1) {
            super.getItemCount()
        } else if (defItemCount > super.getItemCount()) {
            super.getItemCount()
        } else {
            defItemCount
        }
    }

}
