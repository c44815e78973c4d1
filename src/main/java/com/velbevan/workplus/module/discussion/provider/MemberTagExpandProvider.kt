/*
 * Subclasses ExpandProvider and overrides each of its members: the group count, per-group child
 * counts, group and child lookups, and the move and remove operations, which address groups by a
 * group position and children by a group and child position pair.
 */
package com.velbevan.workplus.module.discussion.provider

class MemberTagExpandProvider : ExpandProvider() {
    override val groupCount: Int
        get() = TODO("Not yet implemented")

    override fun getChildCount(groupPosition: Int): Int {
        TODO("Not yet implemented")
    }

    override fun getGroupItem(groupPosition: Int): GroupData {
        TODO("Not yet implemented")
    }

    override fun getChildItem(groupPosition: Int, childPosition: Int): ChildData {
        TODO("Not yet implemented")
    }

    override fun moveGroupItem(fromGroupPosition: Int, toGroupPosition: Int) {
        TODO("Not yet implemented")
    }

    /**
     * A child move takes separate source and destination group positions alongside the child
     * positions, so the source and destination can lie in different groups.
     */
    override fun moveChildItem(
        fromGroupPosition: Int,
        fromChildPosition: Int,
        toGroupPosition: Int,
        toChildPosition: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun removeGroupItem(groupPosition: Int) {
        TODO("Not yet implemented")
    }

    override fun removeChildItem(groupPosition: Int, childPosition: Int) {
        TODO("Not yet implemented")
    }
}
