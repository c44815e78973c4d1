/*
 * Taps on a participant row of a task's detail: the row itself, or its more/delete mark.
 */
package com.selnotro.atwork.modules.task.adapter

interface ItemDetailAddMemberClick {
    fun onItemClick(position: Int)

    fun moreOrDelClick(position: Int)
}
