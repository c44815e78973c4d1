/*
 * View holder for DocExpandableChildItem rows; the view is non-null here, but any other type makes
 * the cast throw.
 */
package com.prirator.ui.common

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.prirator.ui.protal.component.DocExpandableChildItem

class DocVolumeVH(view: View) : BaseViewHolder(view) {
    var item = view as DocExpandableChildItem
}
