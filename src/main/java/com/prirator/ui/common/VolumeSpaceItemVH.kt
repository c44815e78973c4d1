/*
 * Holds the VolumeSpaceItem view that the adapter binds each Volume into.
 */
package com.prirator.ui.common

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.prirator.ui.share.component.VolumeSpaceItem

class VolumeSpaceItemVH(view: View) : BaseViewHolder(view) {

    /**
     * The view must be a VolumeSpaceItem, or this cast throws.
     */
    var item: VolumeSpaceItem = view as VolumeSpaceItem

}
