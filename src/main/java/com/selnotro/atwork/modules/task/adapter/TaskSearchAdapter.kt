/*
 * Binds TaskDBData search results to TaskSearchItemView rows and passes each row the current
 * keyword along with its data. The keyword is read on every bind, so setSearchKw must be called
 * before rows are bound or refreshed for the new keyword to show.
 */
package com.selnotro.atwork.modules.task.adapter

import android.content.Context
import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskDBData
import com.selnotro.atwork.modules.task.component.TaskSearchItemView

class TaskSearchAdapter(val context: Context, searchList: ArrayList<TaskDBData>): BaseQuickAdapter<TaskDBData, SearchTaskVH>(searchList) {
    var kw = ""
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): SearchTaskVH {
        return SearchTaskVH(TaskSearchItemView(context))
    }

    override fun convert(helper: SearchTaskVH?, item: TaskDBData?) {
        // A null item leaves the recycled row with whatever it displayed before.
        item?.let {
            helper?.searchItem?.setSearchData(it, kw)
        }
    }

    /**
     * Rows already on screen keep the old keyword until they are rebound.
     */
    fun setSearchKw(keyword: String) {
        kw = keyword
    }


}
