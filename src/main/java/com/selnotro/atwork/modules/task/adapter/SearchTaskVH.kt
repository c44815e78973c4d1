/*
 * Holds a task search row. The constructor casts its root view to TaskSearchItemView, so any other
 * view throws ClassCastException.
 */
package com.selnotro.atwork.modules.task.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.task.component.TaskSearchItemView

class SearchTaskVH(itemView: View) : BaseViewHolder(itemView) {
    var searchItem: TaskSearchItemView

    init {
        searchItem = itemView as TaskSearchItemView
    }
}
