/*
 * Lays out one function tile, an icon above a title, sized so that four tiles share the screen
 * width. setData fixes the root's size from itemWidth and the entity's height, then fills in the
 * icon and the label.
 */
package com.selnotro.atwork.modules.note.component

import android.content.Context
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemPagerNoteFuncBinding
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.selnotro.atwork.modules.note.bean.NoteFuncEntity

class NoteFuncItemView : LinearLayout {
    /**
     * Takes the screen width, subtracts 20dp of margin and 80 px, and splits the rest four ways.
     * For example, at 1080 px and density 3 this gives (1080 - 60 - 80) / 4 = 235 px.
     */
    val itemWidth =
        (ScreenUtils.getScreenWidth(context) - DensityUtil.dip2px(20f) - 80) / 4
    val binding = inflate(ItemPagerNoteFuncBinding::inflate)
    var loginUserId: String? = null

    constructor(context: Context) : super(context)

    fun setData(item: NoteFuncEntity) {
        binding.itemRoot.layoutParams = LayoutParams(itemWidth, item.itemViewHeight - 20)
        // A resId of -1 means no icon was given, so the search icon is shown instead.
        if (item.resId != -1) {
            binding.ivFunc.setImageResource(item.resId)
        } else {
            binding.ivFunc.setImageResource(R.mipmap.icon_search_dark)
        }
        binding.tvFunc.text = item.title
    }
}
