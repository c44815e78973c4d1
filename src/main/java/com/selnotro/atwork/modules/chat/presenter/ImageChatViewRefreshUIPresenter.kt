/*
 * Refreshes an image message item. The content view is first set to a 50dp placeholder square.
 * ImageChatHelper.initImageContent then loads the image, showing the square loading icon as the
 * placeholder.
 */
package com.selnotro.atwork.modules.chat.presenter

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.ViewUtil
import com.selnotro.atwork.modules.chat.component.chat.definition.IImageChatView
import com.selnotro.atwork.utils.ImageChatHelper

class ImageChatViewRefreshUIPresenter(private val imageChatView: IImageChatView): IChatViewRefreshUIPresenter<ImageChatMessage>(imageChatView) {

    override fun refreshItemView(chatPostMessage: ImageChatMessage) {

        // The size is reset before loading, so the view starts at the placeholder size rather than
        // at its size from earlier content.
        val loadingImgSize = DensityUtil.dip2px(50F)
        ViewUtil.setSize(imageChatView.contentView(), loadingImgSize, loadingImgSize)
        ImageChatHelper.initImageContent(chatPostMessage, imageChatView.contentView(), R.mipmap.loading_icon_square, false)
    }

}
