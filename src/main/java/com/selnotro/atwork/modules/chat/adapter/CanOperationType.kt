/*
 * What the viewer of a group's member grid may do: add and remove members, only add, or nothing.
 */
package com.selnotro.atwork.modules.chat.adapter

enum class CanOperationType {
    CanAddAndRemove, OnlyCanAdd, Noting;

    /** The grid's cell count for [memberCount] members: the members plus the add and remove tiles this type shows. */
    fun getCount(memberCount: Int): Int = when (this) {
        CanAddAndRemove -> memberCount + 2
        OnlyCanAdd -> memberCount + 1
        Noting -> memberCount
    }
}
