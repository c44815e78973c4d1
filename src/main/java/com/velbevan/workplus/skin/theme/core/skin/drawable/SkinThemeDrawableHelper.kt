/*
 * Resolves drawable resources to skin-supplied replacements, each chosen by a name prefix. Images
 * are loaded from files under the active skin's image directory. Shapes and selectors are built
 * from the active skin's color map. Every function returns null when the prefix does not match or
 * nothing fits, so callers can fall back to the normal resource.
 */
package com.velbevan.workplus.skin.theme.core.skin.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.velbevan.workplus.skin.theme.SkinThemeManager
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.extension.toColorDrawable
import com.selnotro.atwork.infrastructure.utils.extension.toColorIntCompat

/**
 * 获取皮肤包图片
 *
 * @param context 上下文
 * @param resId 资源 ID，皮肤包图片以w6s_skin_img_开头
 *
 */
fun getSkinThemeImageDrawable(context: Context, @DrawableRes resId: Int): Drawable? {

    val resourceName = context.resources.getResourceEntryName(resId)
    return getSkinThemeImageDrawable(resourceName)
}

/**
 * 获取皮肤包图片
 *
 * @param resourceName 资源名称，皮肤包图片以w6s_skin_img_开头
 *
 */
fun getSkinThemeImageDrawable(resourceName: String): Drawable? {

    if (!resourceName.startsWith(SKIN_IMAGE_PREFIX)) return null
    // The path is joined directly to the name, so it must already end in a separator.
    val currentSkinThemeImgDataPath = SkinThemeManager.currentSkinThemeImgDataPath ?: return null
    // Example: for base "dir/w6s_skin_img_logo", this tries "@3x.png", ".png", "@3x.jpg" and
    // ".jpg" in that order, and the first existing file wins.
    val path = existSkinImgResFile(currentSkinThemeImgDataPath + resourceName)
    return if (StringUtils.isEmpty(path)) {
        null
    } else {
        Drawable.createFromPath(path)
    }
}

private fun existSkinImgResFile(resSkinPath: String): String? {

    val paths = arrayListOf<String>().apply {
        add("$resSkinPath@3x.png")
        add("$resSkinPath.png")
        add("$resSkinPath@3x.jpg")
        add("$resSkinPath.jpg")
    }

    for (path in paths) {
        if (FileUtil.isExist(path)) {
            return path
        }
    }

    return null
}

/**
 * 获取皮肤包渐变色样式
 *
 * @param context 上下文
 * @param resId 资源 ID，样式文件以 skin_shape_ 开头
 *
 */
fun getSkinThemeGradientDrawable(context: Context, @DrawableRes resId: Int): GradientDrawable? {

    val resourceEntryName = context.resources.getResourceEntryName(resId)
    if (!resourceEntryName.startsWith(SKIN_SHAPE_PREFIX)) return null

    // The first color key such that the prefix plus the key begins the name wins, in the map's
    // iteration order, so overlapping keys depend on that order.
    SkinThemeManager.currentSkinThemeColor?.entries?.forEach {
        if (!resourceEntryName.startsWith(SKIN_SHAPE_PREFIX + it.key)) return@forEach

        // mutate keeps setColor from changing the shared state of other drawables loaded from this
        // resource.
        val mutable = ContextCompat.getDrawable(context, resId)?.mutate()
        // If the resource is not a GradientDrawable, null is returned at once and no other entries
        // are tried.
        val drawable = mutable as? GradientDrawable?
        drawable?.setColor(it.value.toColorIntCompat())
        return drawable

    }

    return null
}

/**
 * 获取皮肤包点击状态色样式
 *
 * @param context 上下文
 * @param resId 资源 ID，样式文件以 skin_selector_ 开头
 *
 */
fun getSkinThemeSelectorDrawable(context: Context, @DrawableRes resId: Int): StateListDrawable? {

    val resourceEntryName = context.resources.getResourceEntryName(resId)
    if (!resourceEntryName.startsWith(SKIN_SELECTOR_PREFIX)) return null

    SkinThemeManager.currentSkinThemeColor?.entries?.forEach {

        // Example: "list_item_pressed" and "list_item_normal" both reduce to "list_item", so
        // either entry can match first.
        val configName = it.key.removeSuffix("_normal").removeSuffix("_pressed")

        // This uses contains, unlike the other helpers, so the config name may appear anywhere
        // after a "skin_selector_" match.
        if (!resourceEntryName.contains(SKIN_SELECTOR_PREFIX + configName)) return@forEach

        val stateList = StateListDrawable()

        // The pressed color also covers the selected state. The state list uses the first state
        // that matches, so these entries must come before the catch-all default added below.
        SkinThemeManager.currentSkinThemeColor?.get("${configName}_pressed")?.let {
            stateList.addState(intArrayOf(
                android.R.attr.state_pressed), it.toColorDrawable())
            stateList.addState(intArrayOf(
                android.R.attr.state_selected), it.toColorDrawable())
        }

        SkinThemeManager.currentSkinThemeColor?.get("${configName}_normal")?.let {
            // Names ending in "_normal_transparent" get no default entry, so the unpressed state
            // draws nothing.
            if (resourceEntryName.endsWith(SKIN_SELECTOR_NORMAL_TRANSPARENT_SUFFIX)) return@let
            (stateList.addState(intArrayOf(), it.toColorDrawable()))
        }

        // Returned even when neither the pressed nor the normal key exists, which yields an empty
        // state list rather than null.
        return stateList
    }

    return null
}

/**
 * 皮肤包图片前缀
 *
 */
const val SKIN_IMAGE_PREFIX = "w6s_skin_img_"//图片，所以图片必须用此前缀去定义才能被加载到皮肤包管理

/**
 * 皮肤包渐变色前缀
 *
 */
const val SKIN_SHAPE_PREFIX = "skin_shape_"//渐变色样式，所有渐变色必须用此前缀去定义才能被加载到皮肤包管理

/**
 * 皮肤包点击样式前缀
 *
 */
const val SKIN_SELECTOR_PREFIX = "skin_selector_"//点击状态样式，所以点击状态样式设置需要用此前缀，才能被加载到皮肤包管理


const val SKIN_SELECTOR_NORMAL_TRANSPARENT_SUFFIX = "_normal_transparent"//透明色正常色状态，对于特殊透明样式，需设置此后缀，所以此后缀规定的透明色，不会被添加到默认色值中
