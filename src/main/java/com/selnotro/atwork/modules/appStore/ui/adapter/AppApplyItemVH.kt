/*
 * Holds one application row. The cast requires the adapter to supply an AppApplyItemView as the
 * item view.
 */
package com.selnotro.atwork.modules.appStore.ui.adapter

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.appStore.ui.component.AppApplyItemView

class AppApplyItemVH(itemView: View) : BaseViewHolder(itemView) {

    val bingContentItem = itemView as AppApplyItemView
}
