/*
 * Shows a sticker: a built-in one from the app's assets, another from the sticker server.
 */
package com.selnotro.atwork.modules.chat.presenter

import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IStickerChatView
import com.selnotro.atwork.utils.ImageChatHelper

class StickerChatViewRefreshUIPresenter(private val stickerChatView: IStickerChatView) : IChatViewRefreshUIPresenter<StickerChatMessage>(stickerChatView) {

    override fun refreshItemView(chatPostMessage: StickerChatMessage) {
        ImageChatHelper.initStickerContent(chatPostMessage, stickerChatView.contentView())
    }
}
