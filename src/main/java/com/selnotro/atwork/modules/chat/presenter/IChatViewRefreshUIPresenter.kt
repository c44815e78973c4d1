/*
 * Base class for presenters that draw one kind of chat message into its item view; each subclass
 * implements refreshItemView for its message type T.
 */
package com.selnotro.atwork.modules.chat.presenter

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IChatView

abstract class IChatViewRefreshUIPresenter<T: ChatPostMessage>(chatVeew: IChatView) {

    abstract fun refreshItemView(chatPostMessage: T)
}
