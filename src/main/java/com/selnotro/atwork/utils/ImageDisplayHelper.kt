/*
 * Turns image sources into prefixed resource strings and displays them. getDisplayResource picks
 * one source by priority and tags it with a scheme prefix, and getMatchingPrefix recovers that
 * prefix. displayImage then sends files, assets, URLs and media ids to ImageCacheHelper, and sends
 * icon fonts and packaged drawables to getDrawable. getDrawable builds icon-font drawables through
 * getIconicDrawable and styles packaged drawables through cookDrawable. DisplayInfo carries the
 * resource together with size, tint, background, padding, corner and offset options, and
 * displayImage may write a size back into it.
 */
package com.selnotro.atwork.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.IconicsSize
import com.mikepenz.iconics.utils.backgroundColorInt
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.iconOffsetX
import com.mikepenz.iconics.utils.iconOffsetY
import com.mikepenz.iconics.utils.padding
import com.mikepenz.iconics.utils.roundedCornersPx

object ImageDisplayHelper {

/**
 * These scheme prefixes are shared by the builder and the matcher, and none of them starts with
 * another, so the first match in getMatchingPrefix is unambiguous.
 */
const val PREFIX_ICONFONT = "iconfont://"
const val PREFIX_MEDIA_ID = "mediaId://"
const val PREFIX_FILE = "file://"
const val PREFIX_ASSETS = "assets://"
const val PREFIX_HTTP = "http://"
const val PREFIX_HTTPS = "https://"
const val PREFIX_INNER = "inner://"
const val PREFIX_INNER_ICONFONT = "icf://"

/**
 * 根据优先级取可用的图片资源
 * 优先级: 字体图标 > inner > mediaId > url
 */
@JvmOverloads
fun getDisplayResource(
    iconfontRes: Int = -1,
    iconfontStr: String? = null,
    iconRes: Int = -1,
    mediaId: String? = null,
    url: String? = null
): String? {
    return when {
        // 内容优先级最高
        isLegal(iconfontRes) -> "$PREFIX_INNER_ICONFONT$iconfontRes"
        !StringUtils.isEmpty(iconfontStr) -> "$PREFIX_ICONFONT$iconfontStr"
        // iconRes有值的话, 忽略url
        isLegal(iconRes) -> "$PREFIX_INNER$iconRes"
        !StringUtils.isEmpty(mediaId) -> "$PREFIX_MEDIA_ID$mediaId"
        else -> url
    }
}

/**
 * 根据内容匹配前缀
 */
fun getMatchingPrefix(resource: String): String? {
    // The first listed prefix that matches wins; a resource with none of these schemes, such as a
    // bare path, yields null and nothing is displayed.
    return arrayListOf(
        PREFIX_ICONFONT,
        PREFIX_MEDIA_ID,
        PREFIX_FILE,
        PREFIX_ASSETS,
        PREFIX_HTTP,
        PREFIX_HTTPS,
        PREFIX_INNER,
        PREFIX_INNER_ICONFONT
    ).firstOrNull {
        resource.startsWith(it)
    }
}

/**
 * 根据内容加载图片
 */
@JvmStatic
fun displayImage(
    imageView: ImageView?,
    displayInfo: DisplayInfo
) {
    if (null == imageView) {
        return
    }

    val resource = displayInfo.resource
    if (resource.isNullOrEmpty()) {
        // return 前最好重置为空白图
        return
    }

    val matchingPrefix = getMatchingPrefix(resource)
    if (null == matchingPrefix) {
        // return 前最好重置为空白图
        return
    }

    // substringAfter returns the whole string when the delimiter is absent, so only media ids lose
    // their prefix here and the other kinds reach ImageCacheHelper unchanged.
    val realResource = resource.substringAfter(PREFIX_MEDIA_ID)
    when (matchingPrefix) {
        PREFIX_FILE, PREFIX_HTTPS, PREFIX_HTTP, PREFIX_ASSETS -> {
            ImageCacheHelper.displayImage(
                realResource,
                imageView,
                displayInfo.imageLoaderOptions
            )
        }
        PREFIX_MEDIA_ID -> {
            ImageCacheHelper.displayImageByMediaId(
                realResource,
                imageView,
                displayInfo.imageLoaderOptions
            )
        }
        PREFIX_INNER_ICONFONT -> {
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // A size of -1 means unset; in that case the size of the icon currently shown in a
            // W6sIconicImageView is written into displayInfo, so the replacement icon keeps that
            // size.
            if (-1 == displayInfo.sizePx) {
                (imageView as? W6sIconicImageView)?.drawable?.let {
                    (it as? IconicsDrawable)?.let {
                        displayInfo.sizePx = it.sizeXPx
                    }
                }
            }
            imageView.setImageDrawable(
                getDrawable(
                    imageView.context,
                    displayInfo
                )
            )
        }
        PREFIX_ICONFONT -> {
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            if (-1 == displayInfo.sizePx) {
                (imageView as? W6sIconicImageView)?.drawable?.let {
                    (it as? IconicsDrawable)?.let {
                        displayInfo.sizePx = it.sizeXPx
                    }
                }
            }
            imageView.setImageDrawable(
                getDrawable(
                    imageView.context,
                    displayInfo
                )
            )
        }
        // Packaged drawables keep the view's existing scale type, unlike the icon-font branches.
        PREFIX_INNER -> {
            imageView.setImageDrawable(
                getDrawable(
                    imageView.context,
                    displayInfo
                )
            )
        }
    }
}

/**
 * Returns null when the resource is null or has no known prefix; otherwise the text after the
 * prefix decides how the drawable is built.
 */
@JvmStatic
fun getDrawable(
    context: Context,
    displayInfo: DisplayInfo,
): Drawable? {
    val resource = displayInfo.resource ?: return null
    val matchingPrefix = getMatchingPrefix(resource) ?: return null
    val realResource = resource.substringAfter(matchingPrefix)
    return when (matchingPrefix) {
        PREFIX_INNER_ICONFONT -> {
            val realResourceInt = realResource.toIntOrNull()
            if (null != realResourceInt) {
                // resource assign by int
                val realResourceStr = context.getString(realResourceInt)
                getIconicDrawable(
                    context,
                    realResourceStr,
                    displayInfo
                )
            } else {
                // resource assign by string
                getIconicDrawable(
                    context,
                    realResource,
                    displayInfo
                )
            }
        }
        PREFIX_ICONFONT -> {
            getIconicDrawable(
                context,
                realResource,
                displayInfo
            )
        }
        PREFIX_ASSETS, PREFIX_HTTP, PREFIX_HTTPS, PREFIX_FILE -> {
            // Bitmaps come from ImageCacheHelper's loadImageSync or loadImageByMediaSync and are
            // wrapped using the context's resources so the drawable takes its density.
            val bitmap: Bitmap = ImageCacheHelper.loadImageSync(realResource)
            BitmapDrawable(context.resources, bitmap)
        }
        PREFIX_MEDIA_ID -> {
            val bitmap: Bitmap = ImageCacheHelper.loadImageByMediaSync(realResource)
            BitmapDrawable(context.resources, bitmap)
        }
        PREFIX_INNER -> {
            val realResourceInt = realResource.toIntOrNull()
            if (null != realResourceInt) {
                context.getDrawable(realResourceInt)?.mutate()?.cookDrawable(
                    context,
                    displayInfo
                )
            } else {
                val id = context.resources.getIdentifier(realResource, "mipmap", "")
                context.getDrawable(id)?.mutate()?.cookDrawable(
                    context,
                    displayInfo
                )
            }
        }
        else -> {
            null
        }
    }
}

/**
 * icon iconfont
 */
private fun getIconicDrawable(
    context: Context,
    resourceData: String,
    displayInfo: DisplayInfo
): IconicsDrawable? {
    // A positive sizePx requests an icon of that pixel size; zero or -1 falls back to the skin's
    // default sizing.
    val iconicsDrawable = if (0f < displayInfo.sizePx) {
        SkinThemeResource.getIconfontDrawableBySizePx(
            context,
            resourceData,
            displayInfo.sizePx.toInt()
        )
    } else {
        // 保留skin icon尺寸处理
        SkinThemeResource.getIconfontDrawable(context, resourceData)
    } ?: return null

    displayInfo.tintColorRes?.let {
        iconicsDrawable.colorInt = SkinThemeResource.getColor(context, it)
    }
    // Int colours are applied after resource colours, so when both are set the int value wins; the
    // same holds for the background below.
    displayInfo.tintColorInt?.let {
        iconicsDrawable.colorInt = it
    }

    displayInfo.iconfontBgColorRes?.let {
        iconicsDrawable.backgroundColorInt = SkinThemeResource.getColor(context, it)
    }
    displayInfo.iconfontBgColorInt?.let {
        iconicsDrawable.backgroundColorInt = it
    }

    // Padding, corner radius and offsets are applied only when set; otherwise the drawable keeps
    // its own values.
    displayInfo.iconfontPaddingPx?.let {
        iconicsDrawable.padding = IconicsSize.px(it)
    }
    displayInfo.iconfontCornerRadius?.let {
        iconicsDrawable.roundedCornersPx = it
    }

    // iconfont 内部的偏移量
    displayInfo.iconOffsetXPx?.let {
        iconicsDrawable.iconOffsetX = IconicsSize.px(it)
    }
    displayInfo.iconOffsetYPx?.let {
        iconicsDrawable.iconOffsetY = IconicsSize.px(it)
    }

    return iconicsDrawable
}

/**
 * Mutates and returns the same drawable: a positive sizePx sets square bounds of that size, then
 * the tint is applied, with tintColorInt taking precedence over tintColorRes.
 */
fun Drawable.cookDrawable(
    context: Context,
    displayInfo: DisplayInfo
): Drawable {
    if (0f < displayInfo.sizePx) {
        this.setBounds(0, 0, displayInfo.sizePx.toInt(), displayInfo.sizePx.toInt())
    }
    displayInfo.tintColorRes?.let {
        this.setTint(
            SkinThemeResource.getColor(
                context,
                it
            )
        )
    }
    displayInfo.tintColorInt?.let {
        this.setTint(it)
    }
    return this
}

/**
 * -1 && 0 是Int默认或空状态
 */
private fun isLegal(res: Int): Boolean = !((-1 == res) || (0 == res))
}
