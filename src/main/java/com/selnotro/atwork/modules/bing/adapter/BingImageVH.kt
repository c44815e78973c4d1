/*
 * Holds one BingImageGalleryItem for the attachment image gallery.
 */
package com.selnotro.atwork.modules.bing.adapter

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.bing.component.BingImageGalleryItem

class BingImageVH(view: View): BaseViewHolder(view) {
    /**
     * Other view types fail this cast.
     */
    val appCategoryItemView: BingImageGalleryItem? = view as BingImageGalleryItem

}
