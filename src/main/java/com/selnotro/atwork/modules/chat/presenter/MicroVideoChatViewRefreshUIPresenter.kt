/*
 * Shows a short video's first frame as its cover: the frame sent along with the message, else the
 * one kept in the media center.
 */
package com.selnotro.atwork.modules.chat.presenter

import android.content.Context
import android.graphics.BitmapFactory

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IMicroVideoChatView
import com.selnotro.atwork.utils.ImageCacheHelper

class MicroVideoChatViewRefreshUIPresenter(private val context: Context, private val microVideoChatView: IMicroVideoChatView) : IChatViewRefreshUIPresenter<MicroVideoChatMessage>(microVideoChatView) {

    override fun refreshItemView(chatPostMessage: MicroVideoChatMessage) {
        val thumbnail = chatPostMessage.thumbnails
        // The cover comes from the first source that is present: the frame bytes carried in the
        // message, then the thumbnail media id, then the gray placeholder.
        if (null != thumbnail && thumbnail.isNotEmpty()) {
            // The bytes are decoded on the calling thread. If they are not a picture the decoder
            // returns null, and the cover is left empty.
            microVideoChatView.coverView().setImageBitmap(BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.size))
        } else if (!chatPostMessage.thumbnailMediaId.isNullOrEmpty()) {
            // The thumbnail is fetched by its media id through the image cache, with the gray
            // placeholder shown while it loads.
            ImageCacheHelper.displayImageByMediaId(chatPostMessage.thumbnailMediaId, microVideoChatView.coverView(), ImageCacheHelper.getRectOptions(R.mipmap.loading_gray_holding))
        } else {
            microVideoChatView.coverView().setImageResource(R.mipmap.loading_gray_holding)
        }
    }
}
