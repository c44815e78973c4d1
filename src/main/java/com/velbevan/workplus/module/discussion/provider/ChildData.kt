/*
 * A child row of an ExpandProvider, with a stable id.
 */
package com.velbevan.workplus.module.discussion.provider

abstract class ChildData {
    abstract val id: Long
}
