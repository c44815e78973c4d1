/*
 * What to show in an image view and how. The source is either given directly as a prefixed
 * resource string, or built from the icon font, packaged image, media id and url fields, picked in
 * that order of priority (see ImageDisplayHelper.getDisplayResource). The other fields size and
 * tint the result. A size of -1 means unset.
 */
package com.selnotro.atwork.utils

import android.content.res.Resources
import android.widget.ImageView
import com.nostra13.universalimageloader.core.DisplayImageOptions

class DisplayInfo @JvmOverloads constructor(
    resource: String? = null,
    iconfontRes: Int = -1,
    iconRes: Int = -1,
    sizeDp: Float = -1f,
    sizePx: Int = -1
) {

    var resource: String? = resource

    var iconfontRes: Int = iconfontRes
        set(value) {
            field = value
            refreshResource()
        }

    var iconfontStr: String? = null
        set(value) {
            field = value
            refreshResource()
        }

    var iconRes: Int = iconRes
        set(value) {
            field = value
            refreshResource()
        }

    var mediaId: String? = null
        set(value) {
            field = value
            refreshResource()
        }

    var url: String? = null
        set(value) {
            field = value
            refreshResource()
        }

    var sizePx: Int = sizePx

    /**
     * Setting a size in dp sets sizePx to the same size in pixels.
     */
    var sizeDp: Float = sizeDp
        set(value) {
            field = value
            sizePx = if (0f < value) (value * Resources.getSystem().displayMetrics.density).toInt() else -1
        }

    var tintColorRes: Int? = null

    var tintColorInt: Int? = null

    var iconfontBgColorRes: Int? = null

    var iconfontBgColorInt: Int? = null

    var iconfontPaddingPx: Int? = null

    var iconfontCornerRadius: Float? = null

    var iconOffsetXPx: Int? = null

    var iconOffsetYPx: Int? = null

    var imageLoaderOptions: DisplayImageOptions? = null

    init {
        if (null == resource) {
            refreshResource()
        }
        if (0f < sizeDp) {
            this.sizeDp = sizeDp
        }
    }

    private fun refreshResource() {
        resource = ImageDisplayHelper.getDisplayResource(iconfontRes, iconfontStr, iconRes, mediaId, url)
    }
}

fun ImageView.displayImage(displayInfo: DisplayInfo) {
    ImageDisplayHelper.displayImage(this, displayInfo)
}
