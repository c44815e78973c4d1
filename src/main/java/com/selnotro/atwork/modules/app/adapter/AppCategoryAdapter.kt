/*
 * Lists category names in a quick adapter whose rows are AppCategoryItemView instances built in
 * code, and hands each row both its name and the current tag. updateCurrentTag must be called to
 * change which tag the rows compare against.
 */
package com.selnotro.atwork.modules.app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.app.component.AppCategoryItemView

class AppCategoryAdapter(val context: Context, val datas: ArrayList<String>) : BaseQuickAdapter<String, AppCategoryAdapter.AppCategoryVH>(-1, datas) {

    private var currentTag = ""

    fun updateCurrentTag(currentTag: String){
        // Every row is rebound, not just one, because the row that matched the old tag and the one
        // matching the new tag both need redrawing.
        this@AppCategoryAdapter.currentTag = currentTag
        notifyDataSetChanged()
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): AppCategoryVH {
        return AppCategoryVH(AppCategoryItemView(context))
    }

    override fun convert(helper: AppCategoryVH?, item: String) {
        helper?.appCategoryItemView?.setCategoryName(item, currentTag)
    }

    class AppCategoryVH(view: View): BaseViewHolder(view) {
        val appCategoryItemView: AppCategoryItemView = view as AppCategoryItemView
    }
}
