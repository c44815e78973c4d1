/*
 * Taps on a row of the new task's member list: the row itself, or its delete mark.
 */
package com.selnotro.atwork.modules.task.adapter

interface ItemAddMemberClick {
    fun onItemClick(position: Int)

    fun delClick(position: Int)
}
