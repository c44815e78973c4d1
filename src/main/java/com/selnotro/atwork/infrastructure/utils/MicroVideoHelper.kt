/*
 * Micro videos of chat messages: the frame kept with a message for its preview, and copying a
 * downloaded video into the device's movies so the gallery lists it.
 */
package com.selnotro.atwork.infrastructure.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Environment
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import java.io.File

object MicroVideoHelper {

    /**
     * The preview frame the message carries locally (set when it was recorded here), or null.
     */
    @JvmStatic
    fun getVideoBitmap(context: Context, message: MicroVideoChatMessage): Bitmap? {
        val thumbnails = message.thumbnails ?: return null
        if (thumbnails.isEmpty()) {
            return null
        }
        return BitmapFactory.decodeByteArray(thumbnails, 0, thumbnails.size)
    }

    /**
     * Copies the video at path into the movies folder under fileName (its own name when null) and
     * has the media scanner list it; the copy's path, or "" when it could not be made.
     */
    @JvmStatic
    fun saveVideoToGalleryAndGetPath(context: Context?, fileName: String?, path: String): String {
        val source = File(path)
        if (!source.exists()) {
            return ""
        }
        return runCatching {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            dir.mkdirs()
            val target = File(dir, fileName ?: source.name)
            source.copyTo(target, true)
            context?.let { MediaScannerConnection.scanFile(it, arrayOf(target.path), null, null) }
            target.path
        }.getOrDefault("")
    }
}
