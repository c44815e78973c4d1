/*
 * Shows a vertical list of emblem groups, where each entry is either a title row or a grid of
 * emblems, chosen by the item's itemType. Every grid row gets the same selectedId and portrait
 * flag. The selection listener is handed to each grid view when that view is created.
 */
package com.selnotro.atwork.modules.emblem.adapter

import android.app.Activity
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.modules.emblem.component.EmblemSubGridView
import com.selnotro.atwork.modules.emblem.component.EmblemTitleItemView
import com.selnotro.atwork.modules.emblem.inter.OnEmblemSelectedListener
import com.selnotro.atwork.modules.emblem.model.EmblemItemInfo

class EmblemListRvAdapter(
    val activity: Activity,
    val datas: MutableList<EmblemItemInfo>,
    val isPortrait: Boolean,
    val listener: OnEmblemSelectedListener?
) : BaseQuickAdapter<EmblemItemInfo, BaseViewHolder>(-1, datas) {

    /**
     * 已选中徽章id
     */
    var selectedId = ""

    override fun getDefItemViewType(position: Int): Int {
        // Positions from the library include header rows, so headerLayoutCount is subtracted
        // before the lookup. For example, with one header, position 3 reads data item 2.
        val item = getItem(position - headerLayoutCount)
        return item.itemType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            if (viewType == 0) {
                EmblemTitleItemView(context)
            } else {
                EmblemSubGridView(context, listener)
            }
        )
    }

    override fun convert(holder: BaseViewHolder, item: EmblemItemInfo) {
        val itemView = holder.itemView
        when (itemView) {
            is EmblemTitleItemView -> {
                itemView.setTitle(item.itemName)
            }
            is EmblemSubGridView -> {
                // Rows read selectedId only when they are bound, so after selectedId changes the
                // rows must be rebound before they show the new selection.
                itemView.setEmblemAttrs(item.showItems, isPortrait, selectedId)
            }
        }

    }
}
