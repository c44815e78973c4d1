/*
 * A group row of an ExpandProvider, with a stable id.
 */
package com.velbevan.workplus.module.discussion.provider

abstract class GroupData {
    abstract val id: Long
}
