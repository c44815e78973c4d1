/*
 * Exposes its row as an InformationNumberContentItemView for convert; constructing it with any
 * other view throws at the cast.
 */
package com.selnotro.atwork.modules.setting.adapter

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.modules.setting.component.InformationNumberContentItemView

class InformationNumberContentItemVH(itemView: View): BaseViewHolder(itemView) {
    val informationNumberContentItemView = itemView as InformationNumberContentItemView

}
