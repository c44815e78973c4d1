/*
 * Taps on a row of the task recycle bin: recover the task, or open it.
 */
package com.selnotro.atwork.modules.task.adapter

interface ItemRecycleClick {
    fun recoverTask(position: Int)

    fun onItemClick(position: Int)
}
