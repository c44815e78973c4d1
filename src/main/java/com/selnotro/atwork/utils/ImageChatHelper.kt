/*
 * Shows image, GIF and sticker messages. An image shows its full picture when it is on the device,
 * else the thumbnail carried in the message, else the thumbnail downloaded by media id. Image
 * views are sized to the picture's proportions within MAX_SIDE_DP. setImageMessageInfo records a
 * picture file's size and dimensions on the message before it is sent.
 */
package com.selnotro.atwork.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import java.io.File

object ImageChatHelper {

    private const val MAX_SIDE_DP = 150

    @JvmStatic
    @JvmOverloads
    fun initImageContent(message: ImageChatMessage?, imageView: ImageView?, loadingRes: Int = R.mipmap.loading_gray_holding, needRound: Boolean = false) {
        message ?: return
        imageView ?: return
        scaleImageView(message.info.width, message.info.height, imageView)
        val options = if (needRound) {
            ImageCacheHelper.getRoundOptionsConsiderMultiBehavior(loadingRes, R.mipmap.fail_cover_square_size)
        } else {
            ImageCacheHelper.getRectOptions(loadingRes)
        }
        when {
            message.isFullImgExist -> ImageCacheHelper.displayImage("file://" + message.fullImgPath, imageView, options)
            null != message.thumbnails && message.thumbnails.isNotEmpty() -> {
                // cancels a load still running for a reused view, which would later cover the thumbnail
                ImageCacheHelper.setImageResource(imageView, loadingRes)
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(message.thumbnails, 0, message.thumbnails.size))
            }
            else -> ImageCacheHelper.displayImageByMediaId(message.thumbnailMediaId ?: message.mediaId, imageView, options)
        }
    }

    /**
     * Records the file's byte size, pixel dimensions and whether it is a GIF on the message.
     */
    @JvmStatic
    fun setImageMessageInfo(message: ImageChatMessage, path: String?) {
        path ?: return
        val file = File(path)
        if (!file.exists()) {
            return
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        message.info.width = bounds.outWidth
        message.info.height = bounds.outHeight
        message.info.size = file.length()
        message.isGif = GifChatHelper.isGif(path)
    }

    /**
     * Plays the GIF of the message in gifView; the GIF tag is shown when showTag is set.
     */
    @JvmStatic
    @JvmOverloads
    fun showGif(context: Context, gifView: ImageView, gifTagView: View?, message: ImageChatMessage, showTag: Boolean = true) {
        scaleImageView(message.info.width, message.info.height, gifView)
        val source: Any = if (message.isFullImgExist) File(message.fullImgPath) else ImageCacheHelper.getMediaUrl(message.fullMediaId ?: message.mediaId)
        Glide.with(context).asGif().load(source).placeholder(R.mipmap.loading_gray_holding).into(gifView)
        gifTagView?.visibility = if (showTag) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun initStickerContent(message: StickerChatMessage, imageView: ImageView) {
        val url = message.getChatStickerUrl(imageView.context, UrlConstantManager.getInstance().stickerImageUrl)
        if (message.isGif) {
            Glide.with(imageView.context).asGif().load(url).into(imageView)
        } else {
            ImageCacheHelper.displayImage(url, imageView, ImageCacheHelper.getImageOptions())
        }
    }

    /**
     * Sizes the image view to the bitmap's proportions; a null bitmap leaves the view as it is.
     */
    @JvmStatic
    fun scaleImageView(bitmap: Bitmap?, imageView: ImageView) {
        bitmap ?: return
        scaleImageView(bitmap.width, bitmap.height, imageView)
    }

    private fun scaleImageView(width: Int, height: Int, imageView: ImageView) {
        if (width <= 0 || height <= 0) {
            return
        }
        val maxSide = MAX_SIDE_DP * imageView.resources.displayMetrics.density
        val scale = maxSide / maxOf(width, height)
        imageView.layoutParams = imageView.layoutParams?.apply {
            this.width = (width * scale).toInt()
            this.height = (height * scale).toInt()
        } ?: return
    }
}
