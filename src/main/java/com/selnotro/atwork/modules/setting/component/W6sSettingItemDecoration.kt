/*
 * Adds a 10dp gap above the first item of each group in a flat settings list. Each row's item is
 * found in settingList by adapter position and then matched to the group that contains it. For
 * groups [[A, B], [C]], A and C get the gap while B gets none.
 */
package com.selnotro.atwork.modules.setting.component

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selnotro.atwork.infrastructure.utils.DensityUtil

class W6sSettingItemDecoration (
    var settingList: List<Any?>,
    var settingDistributeList: List<List<Any?>>
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        val settingItem = settingList.getOrNull(adapterPosition)
        val belongsGroup = settingDistributeList.find {
           it.contains(settingItem)
        }
        if (belongsGroup != null && belongsGroup.indexOf(settingItem) == 0) {
            outRect.top = DensityUtil.dip2px(10f)
        } else {
            outRect.top = 0
        }
    }
}
