/*
 * Contract for resolving colors, drawables, iconfonts, fonts and text sizes against the active
 * skin. SkinThemeResource's companion implements it, so callers reach every lookup through one
 * static entry point. Lookups that depend on a loaded skin return nullable results, and callers
 * must handle the case where no skin value exists.
 */
package com.velbevan.workplus.skin.theme.core.skin.resourse

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.mikepenz.iconics.IconicsDrawable

interface ISkinThemeResource {
    /**
     * Resolves a color written as a string. It may be a skin key, a parseable color literal, or
     * absent. fallbackColor is a color resource id and defaults to null.
     */
    fun getColorCheckSkin(context: Context, colorStr: String?, fallbackColor: Int? = null): Int

    fun getColor(context: Context, @ColorRes resId: Int): Int

    /**
     * Looks up a named color in the current skin's color map and returns null when the skin has no
     * entry for that name.
     */
    fun getColor(context: Context, skinColorStr: String): Int?

    fun getColorDrawable(context: Context, resId: Int): ColorDrawable

    /**
     * Returns the skinned ColorStateList for a resource, or null if none resolves.
     */
    fun getColorStateList(context: Context, resId: Int): ColorStateList?

    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable?

    fun getSkinThemeImageDrawable(context: Context, @DrawableRes resId: Int): Drawable?

    fun getSkinThemeImageDrawable(resourceName: String): Drawable?

    fun getDrawableAndSkinPaint(context: Context, @DrawableRes resId: Int, @ColorRes colorRes: Int): Drawable?

    fun getIconfontDrawable(context: Context, icon: String): IconicsDrawable?

    fun getIconfontDrawable(context: Context, @StringRes iconStrId: Int): IconicsDrawable?

    fun getIconfontColor(context: Context, icon: String): Int?

    fun getIconfontFallbackTypeface(icon: String): Typeface?
    fun getIconfontFallbackTypeface(unicodeInt: Int): Typeface?

    fun getAppFont(): Typeface?

    fun iconfontTypefaceLegal(unicodeInt: Int): Boolean


    /**
     * Takes a theme attribute id and returns its resolved dimension in pixels.
     */
    fun getSkinTextSizePx(context: Context, @AttrRes textSize: Int): Float

    /**
     * These two variants differ only in the unit of the requested icon size, pixels or dp.
     */
    fun getIconfontDrawableBySizePx(context: Context, icon: String, sizePx: Int): IconicsDrawable?

    fun getIconfontDrawableBySizeDp(context: Context, icon: String, sizeDp: Int): IconicsDrawable?
}
