/*
 * Builds media URLs and names, composes one avatar from several image URLs, and keeps a local map
 * from mediaUrl to mediaId. produceMedia turns a media id into a federation URL only when the
 * context is federated. composeAvatarsOrNull loads, compresses and Base64-encodes up to nine
 * images in parallel on the IO dispatcher. It then sends them to the media center and passes the
 * returned mediaId through produceMedia. The local map lives in the "media" preferences file,
 * keyed by the MD5 of the URL.
 */
@file:JvmName("Media")

package com.selnotro.atwork.modules.media

import android.content.Context

import com.selnotro.atwork.api.sdk.upload.MediaCenterSyncNetService
import com.selnotro.atwork.api.sdk.upload.model.request.ComposeAvatarsRequest
import com.selnotro.atwork.api.sdk.upload.model.response.ComposeAvatarsResponse
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.BitmapUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util
import com.selnotro.atwork.infrastructure.utils.encryption.MD5Utils
import com.selnotro.atwork.infrastructure.utils.extension.asyncSafely
import com.selnotro.atwork.modules.federation.media.FederationMedia
import com.selnotro.atwork.utils.ImageCacheHelper

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun produceMedia(message: PostTypeMessage, media: String): String {
    return produceMedia(message.isContextFederation, media)
}

fun produceMedia(contextFederation: Boolean = false, media: String): String {
    if (contextFederation) {
        return FederationMedia.produceFederationMediaUrl(media)
    }

    return media
}

fun produceMediaName(media: String): String {
    // A string without a slash is returned unchanged. Anything with a slash, such as a path or
    // URL, is replaced by its MD5 hash.
    if (!media.contains("/")) {
        return media
    }

    return MD5Utils.encoderByMd5(media)
}

suspend fun composeAvatarsOrNull(context: Context?, mediaUrls: List<String>?, contextFederation: Boolean = false): String? {
    // Fewer than two URLs gives an empty string, not null, so a null result comes only from the
    // compose step.
    if (mediaUrls == null || 2 > mediaUrls.size) {
        return ""
    }

    val takesCount = 9
    val takeMediaUrls: List<String> = mediaUrls.take(takesCount)
    val itemCount = takeMediaUrls.size

    // Two to four images each get a quarter of CHAT_THUMB_SIZE, and five to nine get a ninth. For
    // example, a size of 180 gives 45 or 20.
    val thumbnailSize: Int = if (2 <= itemCount && itemCount < 5) {
        AtworkConfig.CHAT_THUMB_SIZE / 4
    } else {
        AtworkConfig.CHAT_THUMB_SIZE / takesCount
    }

    return withContext(Dispatchers.IO) {

        val bitmaps = ArrayList<Deferred<String?>>().apply {
            takeMediaUrls.forEach { mediaUrl ->
                val deferred = asyncSafely {
                    val bgBitmap = ImageCacheHelper.loadImageSync(mediaUrl)
                    val data = bgBitmap?.let {
                        BitmapUtil.compressImageForQuality(it, thumbnailSize)?.let { bitmapBytes ->
                            Base64Util.encode(bitmapBytes)
                        }
                    }
                    LogUtil.v("[composeAvatarsOrNull] mediaUrl -> $mediaUrl data -> $data ")

                    data

                }
                add(deferred)
            }
        }

        val cutImageData = ArrayList<String>()

        // Awaiting in list order keeps the images in order. Images that fail to load or compress
        // yield null and are dropped, so fewer than the taken count may be sent.
        bitmaps.forEach { deferred ->
            deferred.await()?.let {
                cutImageData.add(it)
            }
        }

        // The result is null if the request fails, the response is not a ComposeAvatarsResponse,
        // or no mediaId comes back.
        MediaCenterSyncNetService.getInstance().composeAvatars(context, ComposeAvatarsRequest(cutImageData))?.run {
            takeIf { it.isRequestSuccess }
        }?.resultResponse?.let {
            val response = it as? ComposeAvatarsResponse

            response?.result?.mediaId?.let {
                produceMedia(contextFederation, it)
            }

        }

    }

}

/**
 * 取本地记录的 mediaUrl 对应的 mediaId
 */
fun findLocalMediaId(context: Context, mediaUrl: String): String? {
    // The MD5 key must match the one in updateLocalMediaId, or stored ids will not be found.
    return PreferencesUtils.getString(context, "media", MD5Utils.encoderByMd5(mediaUrl))
}

fun updateLocalMediaId(context: Context, mediaUrl: String, mediaId: String) {
    // Writing under the same hashed key replaces any mediaId stored earlier for this URL.
    PreferencesUtils.putString(context, "media", MD5Utils.encoderByMd5(mediaUrl), mediaId)
}
