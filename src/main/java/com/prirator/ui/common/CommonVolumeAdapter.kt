/*
 * Shows a flat list of volumes using the same DocExpandableChildItem rows as
 * CommonDocExpandableAdapter. Each row is created with this adapter's listener and moveMode.
 */
package com.prirator.ui.common

import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.prirator.model.Volume
import com.prirator.ui.inter.IVolumeItemListener
import com.prirator.ui.protal.component.DocExpandableChildItem

class CommonVolumeAdapter(var volumeList: List<Volume> = ArrayList(),
                          val listener: IVolumeItemListener?, val moveMode: Int) : BaseQuickAdapter<Volume, DocVolumeVH>(volumeList) {

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): DocVolumeVH {

        val item = DocExpandableChildItem(mContext, listener, moveMode)

        return DocVolumeVH(item)
    }

    override fun convert(helper: DocVolumeVH?, item: Volume?) {
        // Only the title is set here, and no click handler is attached, unlike in
        // CommonDocExpandableAdapter.
        helper?.item?.setTitle(item)
    }

}
