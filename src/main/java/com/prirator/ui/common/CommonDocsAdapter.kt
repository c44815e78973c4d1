/*
 * Shows DocShower entries as CommonDocItem rows. Each row is told whether selection mode is on,
 * whether it is selected and whether only a single selection is allowed.
 */
package com.prirator.ui.common

import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.prirator.api.request.DocItemParams
import com.prirator.model.DocShower
import com.prirator.ui.inter.IDocItemFunctionListener
import com.prirator.ui.protal.component.CommonDocItem

class CommonDocsAdapter(var docList: List<DocShower> = ArrayList(), var listener: IDocItemFunctionListener,
                        val docItemParams: DocItemParams) : BaseQuickAdapter<DocShower, DocItemVH>(docList) {

    /**
     * 是否是选择模式
     */
    var selectMode: Boolean = false

    /**
     * 选择的item id
     */
    val selectedItems = arrayListOf<String>()

    /**
     * 是否指定个数
     */
    var defItemCount = -1

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): DocItemVH {
        val item = CommonDocItem(mContext, listener, docItemParams)
        return DocItemVH(item)
    }

    override fun convert(helper: DocItemVH?, item: DocShower) {
        // An item counts as selected when its collectionId() is among selectedItems.
        helper?.docItem?.setDocData(item, selectMode, selectedItems.contains(item.collectionId()), docItemParams.singleSelect)
    }

    override fun getItemCount(): Int {
        // defItemCount caps the list only when it is set and not above the real size. With 10
        // docs, a value of 3 shows 3 rows, while 20 or -1 shows all 10.
        if (defItemCount != -1 && defItemCount <= super.getItemCount()) {
            return defItemCount
        }
        return super.getItemCount()
    }

}
