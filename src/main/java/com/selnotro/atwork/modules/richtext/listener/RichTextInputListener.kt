/*
 * Two callbacks with no arguments or results, so implementers can only react to the notification
 * itself.
 */
package com.selnotro.atwork.modules.richtext.listener

interface RichTextInputListener {
    fun onEditTextEmpty()
    fun inputAt()
}
