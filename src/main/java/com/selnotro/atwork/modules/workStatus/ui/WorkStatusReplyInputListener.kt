/*
 * Callbacks that a work status reply input raises to its host.
 */
package com.selnotro.atwork.modules.workStatus.ui

interface WorkStatusReplyInputListener {

    fun onEditTextEmpty()

    fun inputAt()
}
