/*
 * Draws a workbench icon given as a type and a value: a web address, a media id of the app's
 * media server, Base64 image data, or the name of an image bundled in the app. The default
 * image shows until the icon is loaded, and stays when there is none or it cannot be read.
 */
package com.selnotro.atwork.modules.workbench.component

import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.selnotro.atwork.infrastructure.model.workbench.content.WorkbenchImageType
import com.selnotro.atwork.utils.ImageCacheHelper

fun ImageView.refreshIconView(iconType: String?, iconValue: String?, defaultRes: Int) {
    Glide.with(this).clear(this)
    setImageResource(defaultRes)
    if (iconValue.isNullOrEmpty()) {
        return
    }
    when (WorkbenchImageType.parse(iconType)) {
        WorkbenchImageType.URL -> Glide.with(this).load(iconValue).placeholder(defaultRes).error(defaultRes).into(this)
        WorkbenchImageType.MEDIAID -> Glide.with(this).load(ImageCacheHelper.getMediaUrl(iconValue)).placeholder(defaultRes).error(defaultRes).into(this)
        WorkbenchImageType.BASE64 -> runCatching {
            val bytes = Base64.decode(iconValue.substringAfter("base64,"), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }.getOrNull()?.let { setImageBitmap(it) }
        WorkbenchImageType.INNER -> {
            val resId = resources.getIdentifier(iconValue, "mipmap", context.packageName)
                .takeIf { 0 != it } ?: resources.getIdentifier(iconValue, "drawable", context.packageName)
            if (0 != resId) {
                setImageResource(resId)
            }
        }
    }
}
