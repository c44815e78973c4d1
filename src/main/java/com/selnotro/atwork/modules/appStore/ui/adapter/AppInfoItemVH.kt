/*
 * Holds one app info row. The cast requires the adapter to supply an AppInfoItemView as the item
 * view.
 */
package com.selnotro.atwork.modules.appStore.ui.adapter

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.appStore.ui.component.AppInfoItemView

class AppInfoItemVH(itemView: View) : BaseViewHolder(itemView) {

    val bingContentItem = itemView as AppInfoItemView
}
