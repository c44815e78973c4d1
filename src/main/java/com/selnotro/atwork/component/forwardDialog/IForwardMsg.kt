/*
 * A preview row of the forward dialog, filled from the message being forwarded.
 */
package com.selnotro.atwork.component.forwardDialog

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage

interface IForwardMsg {
    fun forwardMsg(message: ChatPostMessage)
}
