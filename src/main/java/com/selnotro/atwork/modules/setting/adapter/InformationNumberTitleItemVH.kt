/*
 * Exposes its row as an InformationNumberTitleItemView so convert can bind titles; any other view
 * throws at the cast.
 */
package com.selnotro.atwork.modules.setting.adapter

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.modules.setting.component.InformationNumberTitleItemView

class InformationNumberTitleItemVH(itemView: View): BaseViewHolder(itemView) {
    val informationNumberTitleItemView = itemView as InformationNumberTitleItemView

}
