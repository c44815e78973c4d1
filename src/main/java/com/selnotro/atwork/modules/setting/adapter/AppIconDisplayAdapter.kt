/*
 * Shows a list of icon resource ints in a recycler view. Each row is an AppIconItemView built in
 * code and wrapped in AppIconVH, and convert passes that row's int to the view's setIcon.
 */
package com.selnotro.atwork.modules.setting.adapter

import android.content.Context
import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.setting.component.AppIconItemView

class AppIconDisplayAdapter(val context: Context, appIcons: MutableList<Int>):
    BaseQuickAdapter<Int, AppIconVH>(appIcons) {
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): AppIconVH {
        return AppIconVH(AppIconItemView(context))
    }

    override fun convert(helper: AppIconVH?, item: Int) {
        helper?.item?.setIcon(item)
    }

}
