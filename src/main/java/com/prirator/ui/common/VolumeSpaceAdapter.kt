/*
 * Shows a list of Volume items, each bound to a VolumeSpaceItem view through VolumeSpaceItemVH,
 * and holds selection fields for callers.
 */
package com.prirator.ui.common

import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.prirator.model.Volume
import com.prirator.ui.share.component.VolumeSpaceItem

class VolumeSpaceAdapter(docList: List<Volume> = ArrayList())
    : BaseQuickAdapter<Volume, VolumeSpaceItemVH>(docList){

    val selectedItems = ArrayList<String>()

    var selectMode = false

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): VolumeSpaceItemVH {
        // Each holder wraps a new VolumeSpaceItem, which keeps the cast in VolumeSpaceItemVH
        // valid.
        return VolumeSpaceItemVH(VolumeSpaceItem(mContext))
    }

    override fun convert(helper: VolumeSpaceItemVH?, item: Volume) {
        // If the holder is null, the item is not bound.
        helper?.item?.setData(item)
    }
}
