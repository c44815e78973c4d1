package com.velbevan.workplus.ui.iconfont.component

import com.velbevan.workplus.ui.iconfont.component.typeface.W6sIconFont
import com.mikepenz.iconics.typeface.IIcon

/**
 * Reads the app's icon names. "w6s_skin_icf_<glyph>" is a glyph in the theme's text color;
 * "w6s_skin_c_<color>_<glyph>" (where <glyph> may start with "icf_", and <color> may then hold "_",
 * as in "w6s_skin_c_secondary_text_icf_search") is a glyph in skin color <color>.
 */
object IconfontHandler {

    private const val SKIN_PREFIX = "w6s_skin_"

    private val COLOR_PART = Regex("^c_(.+?)_(icf_.*)$|^c_([a-zA-Z0-9]+)_(.*)$")

    @JvmStatic
    fun getIcon(iconText: String): IIcon = W6sIconFont.getIcon("${W6sIconFont.mappingPrefix}_${getGlyphName(iconText)}")

    @JvmStatic
    fun getColorKey(iconText: String): String? {
        if (!iconText.startsWith(SKIN_PREFIX)) return null
        return COLOR_PART.find(iconText.removePrefix(SKIN_PREFIX))?.groupValues?.let { it[1].ifEmpty { it[3] } }
    }

    @JvmStatic
    fun getGlyphName(iconText: String): String {
        if (!iconText.startsWith(SKIN_PREFIX)) return iconText.removePrefix("${W6sIconFont.mappingPrefix}_")
        var rest = iconText.removePrefix(SKIN_PREFIX)
        COLOR_PART.find(rest)?.let { rest = it.groupValues[2].ifEmpty { it.groupValues[4] } }
        return rest.removePrefix("icf_")
    }
}
