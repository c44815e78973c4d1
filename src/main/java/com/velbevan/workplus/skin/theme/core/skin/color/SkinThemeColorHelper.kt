/*
 * Maps a color resource to the current skin's color by its entry name. A name starting with
 * "skin_" has that prefix stripped, and the rest is used as the key into the active skin's color
 * map. A null result means the default resource should be used.
 */
package com.velbevan.workplus.skin.theme.core.skin.color

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorRes
import com.velbevan.workplus.skin.theme.SkinThemeManager
import com.selnotro.atwork.infrastructure.utils.extension.toColorStateListCompat

/**
 * Example: an entry "skin_title_background" looks up key "title_background". Null is returned if
 * the prefix is missing, no skin is active or the key is absent.
 */
fun getSkinThemeColor(context: Context, @ColorRes resId: Int): ColorStateList? {

    val resourceEntryName = context.resources.getResourceEntryName(resId)
    if (!resourceEntryName.startsWith(SKIN_COLOR_COMMON_PREFIX)) return null
    return SkinThemeManager.currentSkinThemeColor?.get(resourceEntryName.substringAfter(SKIN_COLOR_COMMON_PREFIX))?.toColorStateListCompat()
}

fun getSkinThemeColorDrawable(context: Context, @ColorRes resId: Int): ColorDrawable? {

    val skinThemeColor = getSkinThemeColor(context, resId) ?: return null
    // Only the default color is kept, so any state-specific colors in the list are dropped.
    return ColorDrawable(skinThemeColor.defaultColor)
}

const val SKIN_COLOR_COMMON_PREFIX = "skin_"//公共色，例如，可像 skin_surface_background 这样，定义以后可公共使用

const val SKIN_COLOR_PARTICULAR_PREFIX = "skin_particular_"//特殊色，例如，可像 skin_particular_black 这样，定义以后只能用在一个地方
