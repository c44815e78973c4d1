/*
 * Callbacks for taps on an attachment row or on its cancel control, given by position.
 */
package com.selnotro.atwork.modules.task.adapter

interface ItemAttachmentClick {
    fun onItemClick(position: Int)

    fun onItemCancelClick(position: Int)
}
