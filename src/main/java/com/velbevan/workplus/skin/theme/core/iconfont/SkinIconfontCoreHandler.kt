package com.velbevan.workplus.skin.theme.core.iconfont

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import com.velbevan.workplus.skin.theme.SkinThemeManager
import com.velbevan.workplus.skin.theme.domain.iconfont.IconfontDefinition
import com.velbevan.workplus.ui.iconfont.component.IconfontHandler

/**
 * Picks the font for a glyph: the current skin's font when its glyph list has it, else the
 * built-in default font. An icon name "w6s_skin_c_<color>_<glyph>" is drawn in the skin color
 * <color>.
 */
class SkinIconfontCoreHandler : ISkinIconfontCoreHandler {

    private var currentTypeface: Typeface? = null

    private var currentDefinition: IconfontDefinition? = null

    private var defaultInnerTypeface: Typeface? = null

    private var defaultInnerDefinition: IconfontDefinition? = null

    override fun init(context: Context) {
    }

    override fun setCurrentSkinThemeTypeFace(typeface: Typeface?) {
        currentTypeface = typeface
    }

    override fun setCurrentSkinThemeTypefaceDefinition(definition: IconfontDefinition?) {
        currentDefinition = definition
    }

    override fun setDefaultInnerSkinThemeTypeFace(typeface: Typeface?) {
        defaultInnerTypeface = typeface
    }

    override fun setDefaultInnerSkinThemeIcfDefinition(definition: IconfontDefinition?) {
        defaultInnerDefinition = definition
    }

    override fun getIconfontColor(context: Context, icon: String): Int? {
        val colorKey = IconfontHandler.getColorKey(icon) ?: return null
        val color = SkinThemeManager.getCurrentSkinThemeColor()?.get(colorKey) ?: return null
        return runCatching { Color.parseColor(color) }.getOrNull()
    }

    override fun getIconfontFallbackNowTypeface(icon: String): Typeface? {
        return getIconfontFallbackNowTypeface(IconfontHandler.getIcon(icon).character.code)
    }

    override fun getIconfontFallbackNowTypeface(unicodeInt: Int): Typeface? {
        if (null != currentTypeface && true == currentDefinition?.contains(unicodeInt)) {
            return currentTypeface
        }
        if (null != defaultInnerTypeface && true == defaultInnerDefinition?.contains(unicodeInt)) {
            return defaultInnerTypeface
        }
        return SkinThemeManager.getAppUiTypeFace()
    }

    override fun iconfontTypefaceLegal(unicodeInt: Int): Boolean {
        return true == currentDefinition?.contains(unicodeInt) ||
            true == defaultInnerDefinition?.contains(unicodeInt) ||
            true == SkinThemeManager.getAppUiIcfDefinition()?.contains(unicodeInt)
    }
}
