/*
 * Extension functions that apply skin-aware fonts, text sizes, colors, drawables and iconfont
 * checks to views and resource ids. Each one hands its work to SkinThemeResource, so what the view
 * gets depends on the skin that resource layer has loaded. None of them keeps any state of its
 * own.
 */
package com.velbevan.workplus.skin.theme.core.skin.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.iconfont.component.IconfontHandler
import com.velbevan.workplus.ui.iconfont.component.extension.iconfontLegal
import com.mikepenz.iconics.IconicsDrawable

/**
 * When the skin provides no app font, the view keeps its current typeface.
 */
fun TextView.setAppTypeFace() {
    SkinThemeResource.getAppFont()?.let {
        typeface = it
    }
}

/**
 * The argument is a theme attribute, not a dimension resource. It is resolved to pixels and
 * applied in COMPLEX_UNIT_PX, so the value is not scaled a second time.
 */
fun TextView.setSkinTextSize(@AttrRes textSize: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, SkinThemeResource.getSkinTextSizePx(context, textSize))
}

/**
 * 根据 Skin 状况设置 颜色
 */
fun @receiver:ColorRes Int.toSkinColor(context: Context): Int {
    return SkinThemeResource.getColor(context, this)
}

fun @receiver:DrawableRes Int.toSkinDrawable(context: Context): Drawable? {
    return SkinThemeResource.getDrawable(context, this)
}

fun TextView.setSkinTextColor(@ColorRes colorRes: Int) {
    setTextColor(SkinThemeResource.getColor(context, colorRes))
}

fun View.setSkinBackground(@DrawableRes drawableRes: Int) {
    background = SkinThemeResource.getDrawable(context, drawableRes)
}

fun ImageView.setSkinImage(@DrawableRes resId: Int) {
    setImageDrawable(SkinThemeResource.getDrawable(context, resId))
}

/**
 * The drawable is looked up through the skin and then tinted with the skinned color.
 */
fun ImageView.setImageAndSkinPaint(@DrawableRes resId: Int, @ColorRes colorRes: Int) {
    setImageDrawable(SkinThemeResource.getDrawableAndSkinPaint(context, resId, colorRes))
}

/**
 * Passes only if both the generic iconfont check and the skin's typeface check accept the glyph.
 */
fun IconicsDrawable.skinIconfontLegal(): Boolean {
    if (!iconfontLegal()) return false

    // Uses the character of the assigned icon when one is set, otherwise resolves iconText to an
    // icon, then checks that glyph's code point.
    return SkinThemeResource.iconfontTypefaceLegal((icon ?: IconfontHandler.getIcon(iconText!!)).character.code)
}
