/*
 * Feeds DocEditHistory records to a RecyclerView, each row a DocHistoryItem built with the shared
 * listener and wrapped in DocHistoryItemVH. Binding hands a row its record, its position and the
 * number of records it holds, and getItemCount can cap how many rows show.
 */
package com.prirator.ui.common

import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.w6s.model.doc.DocEditHistory
import com.prirator.ui.inter.IDocHistoryItemListener
import com.prirator.ui.protal.component.DocHistoryItem

class DocEditHistoryAdapter(docList: List<DocEditHistory> = ArrayList(), listener: IDocHistoryItemListener) :
    BaseQuickAdapter<DocEditHistory, DocHistoryItemVH>(docList) {
    //是否多选模式
    var selectMode: Boolean = false
    var docList: List<DocEditHistory> = docList
    var listener: IDocHistoryItemListener = listener
    val selectedItems = ArrayList<String>()

    /**
     * Cap on shown rows; -1 means no cap.
     */
    var defItemCount = -1
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): DocHistoryItemVH {
        return DocHistoryItemVH(
            DocHistoryItem(
                this.mContext,
                listener
            )
        )
    }

    override fun convert(helper: DocHistoryItemVH?, item: DocEditHistory) {
        helper?.docItem?.setHistoryData(item, helper.realPosition, data.size)
    }

    override fun getItemCount(): Int {
        // With 10 items, a cap of 3 shows 3 rows, while a cap of 20 or -1 shows all 10.
        return if (defItemCount == -1 || defItemCount > super.getItemCount()) super.getItemCount() else defItemCount
    }
}
