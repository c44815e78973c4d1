/*
 * Defines an abstract, position-indexed data source for a grid: subclasses report the item count,
 * return each item as a Data carrying a DiscussionMemberDataShower, a Long id and a mutable pinned
 * flag, and carry out remove, move and swap requests by position.
 */
package com.velbevan.workplus.module.discussion.provider

import com.velbevan.workplus.module.discussion.model.DiscussionMemberDataShower

abstract class GridProvider {

    /**
     * provides the total data count.
     */
    abstract val count: Int

    /**
     * Gets a data item that associated with the specified position in the data set.
     */
    abstract fun getItem(index: Int): Data


    /**
     * Positions here index the same data set that getItem reads from.
     */
    abstract fun removeItem(position: Int)

    abstract fun moveItem(fromPosition: Int, toPosition: Int)

    abstract fun swapItem(fromPosition: Int, toPosition: Int)

    abstract class Data {
        /**
         * get the member data shown by this item.
         */
        abstract val dataSet: DiscussionMemberDataShower

        /**
         * get the unique id.
         */
        abstract val id: Long

        /**
         * whether the item is pinned.
         */
        abstract var isPinned: Boolean

    }

}
