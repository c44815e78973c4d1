/*
 * Lists DocTransfer entries as CommonDocTransferItem rows. Every row shares the single
 * ITransferItemClickListener given at construction, and binding just passes the transfer record to
 * setTransferData.
 */
package com.prirator.ui.common

import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.prirator.model.DocTransfer
import com.prirator.ui.inter.ITransferItemClickListener
import com.prirator.ui.transfer.component.CommonDocTransferItem

class CommonTransferDocsAdapter(docList: List<DocTransfer> = ArrayList(),val listener: ITransferItemClickListener) : BaseQuickAdapter<DocTransfer, DocTransferItemVH>(docList) {


    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): DocTransferItemVH {
        val item = CommonDocTransferItem(mContext,listener)
        return DocTransferItemVH(item)
    }

    override fun convert(helper: DocTransferItemVH?, item: DocTransfer) {
        helper?.item?.setTransferData(item)
    }

}
