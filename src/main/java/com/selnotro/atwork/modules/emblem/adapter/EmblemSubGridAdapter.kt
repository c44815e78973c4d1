/*
 * Binds a grid of emblem items, each drawn by an EmblemAttrItemView that is created in code rather
 * than inflated. The selected id and portrait flag are fixed when the adapter is constructed. Both
 * are passed unchanged to every item as it is bound.
 */
package com.selnotro.atwork.modules.emblem.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.emblem.component.EmblemAttrItemView
import com.w6s.module.emblem.EmblemShowItem

class EmblemSubGridAdapter(
    val context: Context,
    emblemAttrs: MutableList<EmblemShowItem>,
    val isPortrait: Boolean,
    val selectedId: String
) : BaseQuickAdapter<EmblemShowItem, EmblemSubGridAdapter.EmblemAttrVH>(emblemAttrs) {

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): EmblemAttrVH {
        return EmblemAttrVH(EmblemAttrItemView(context))
    }

    override fun convert(helper: EmblemAttrVH?, item: EmblemShowItem?) {
        helper?.emblemAttrItemView?.setEmblemAttr(item, selectedId, isPortrait = isPortrait)
    }

    class EmblemAttrVH(view: View) : BaseViewHolder(view) {
        /**
         * This cast holds because onCreateDefViewHolder only ever creates an EmblemAttrItemView.
         */
        val emblemAttrItemView = view as EmblemAttrItemView
    }


}
