/*
 * An abstract data source for an expandable list: groups, each with its children, addressed by
 * position, that can be moved and removed.
 */
package com.velbevan.workplus.module.discussion.provider

abstract class ExpandProvider {

    abstract val groupCount: Int

    abstract fun getChildCount(groupPosition: Int): Int

    abstract fun getGroupItem(groupPosition: Int): GroupData

    abstract fun getChildItem(groupPosition: Int, childPosition: Int): ChildData

    abstract fun moveGroupItem(fromGroupPosition: Int, toGroupPosition: Int)

    abstract fun moveChildItem(fromGroupPosition: Int, fromChildPosition: Int, toGroupPosition: Int, toChildPosition: Int)

    abstract fun removeGroupItem(groupPosition: Int)

    abstract fun removeChildItem(groupPosition: Int, childPosition: Int)
}
