/*
 * Gives Iconics a typeface whose font and glyph table are both read from SkinThemeManager on every
 * access, through getters rather than stored values, so each read uses whatever SkinThemeManager
 * returns at that moment. getIcon looks a key up in that table and wraps the result in Icon, whose
 * typeface points back to this object.
 */
package com.velbevan.workplus.ui.iconfont.component.typeface

import android.graphics.Typeface
import com.velbevan.workplus.skin.theme.R
import com.velbevan.workplus.skin.theme.SkinThemeManager
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface

/**
 * The app's own icon font for Iconics: icon keys start with the mapping prefix "w6s", and the
 * glyphs come from the app's icon font definition (SkinThemeManager.appUiIcfDefinition).
 */
object W6sIconFont : ITypeface {

    override val mappingPrefix: String = "w6s"

    override val fontRes: Int = R.font.ui_iconfont

    /**
     * Falls back to Typeface.DEFAULT when SkinThemeManager returns no icon typeface.
     */
    override val rawTypeface: Typeface
        get() = SkinThemeManager.getAppUiTypeFace() ?: Typeface.DEFAULT

    /**
     * Each definition name gains the prefix, so the name "search" becomes the key "w6s_search".
     * The map is rebuilt on every read and is empty when no definition is available.
     */
    override val characters: Map<String, Char>
        get() = SkinThemeManager.getAppUiIcfDefinition()?.let { definition ->
            definition.getNames().associate { "${mappingPrefix}_$it" to definition.getCode(it)!!.toChar() }
        } ?: emptyMap()

    override val fontName: String = "W6s Iconfont"

    override val version: String = "1"

    /**
     * This getter and icons each rebuild the whole map through characters.
     */
    override val iconCount: Int
        get() = characters.size

    override val icons: List<String>
        get() = characters.keys.toList()

    override val author: String = ""

    override val url: String = ""

    override val description: String = ""

    override val license: String = ""

    override val licenseUrl: String = ""

    /**
     * A key missing from the table still yields an Icon, with a space as its character, so
     * "w6s_unknown" gives ' ' and not an error.
     */
    override fun getIcon(key: String): IIcon = Icon(key, characters[key] ?: ' ')

    class Icon(override val name: String, override val character: Char) : IIcon {
        override val typeface: ITypeface
            get() = W6sIconFont
    }
}
