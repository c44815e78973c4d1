/*
 * What the viewer of a group's member grid may do: add and remove members, only add, or nothing.
 */
package com.selnotro.atwork.modules.chat.adapter

enum class CanOperationType {
    CanAddAndRemove, OnlyCanAdd, Noting
}
