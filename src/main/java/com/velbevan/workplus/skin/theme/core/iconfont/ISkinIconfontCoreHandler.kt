package com.velbevan.workplus.skin.theme.core.iconfont

import android.content.Context
import android.graphics.Typeface
import com.velbevan.workplus.skin.theme.domain.iconfont.IconfontDefinition

/**
 * The icon fonts in use: the current skin's and the built-in default's, with their glyph lists.
 * It tells which font draws a glyph and which skin color an icon takes.
 */
interface ISkinIconfontCoreHandler {
    fun init(context: Context)

    fun setCurrentSkinThemeTypeFace(typeface: Typeface?)

    fun setCurrentSkinThemeTypefaceDefinition(definition: IconfontDefinition?)

    fun setDefaultInnerSkinThemeTypeFace(typeface: Typeface?)

    fun setDefaultInnerSkinThemeIcfDefinition(definition: IconfontDefinition?)

    fun getIconfontColor(context: Context, icon: String): Int?

    fun getIconfontFallbackNowTypeface(icon: String): Typeface?

    fun getIconfontFallbackNowTypeface(unicodeInt: Int): Typeface?

    fun iconfontTypefaceLegal(unicodeInt: Int): Boolean
}
