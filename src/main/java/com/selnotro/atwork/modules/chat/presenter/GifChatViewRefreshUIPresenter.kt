/*
 * Binds a GIF image message to its content view. If the view still shows this same message and
 * already holds a GifDrawable, the loaded GIF is kept. Otherwise the view is sized to a 50dp
 * placeholder and ImageChatHelper.showGif loads the image.
 */
package com.selnotro.atwork.modules.chat.presenter

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.ViewUtil
import com.selnotro.atwork.modules.chat.component.chat.definition.IGifChatView
import com.selnotro.atwork.utils.ImageChatHelper

class GifChatViewRefreshUIPresenter(private val gifChatView: IGifChatView): IChatViewRefreshUIPresenter<ImageChatMessage>(gifChatView) {

    override fun refreshItemView(chatPostMessage: ImageChatMessage) {
        // The content view's tag holds the delivery id of the message it was last bound to, which
        // tells whether this view already shows this message.
        if (chatPostMessage.deliveryId == gifChatView.contentView().tag) {
            val drawable = gifChatView.contentView().drawable
            if (null != drawable && drawable is GifDrawable) {
                if (!drawable.isRunning) {
                    gifChatView.contentView().setImageDrawable(drawable)
                    drawable.start()
                }
                // Returning here skips the resize and reload for a GIF that is already in place,
                // whether or not it is running.
                return
            }

        }
        // 50dp placeholder square converted to pixels for the current screen density.
        val loadingImgSize = DensityUtil.dip2px(50F)
        ViewUtil.setSize(gifChatView.contentView(), loadingImgSize, loadingImgSize)

        ImageChatHelper.showGif(gifChatView.contentView().context, gifChatView.contentView(), gifChatView.gifTagView(), chatPostMessage, false)
    }

}
