package com.velbevan.workplus.skin.theme.domain.iconfont

import com.google.gson.annotations.SerializedName

/**
 * The glyph list of an icon font as the font's JSON describes it: each glyph's name (font_class)
 * and code point. buildGlyphsSet indexes them after the JSON is read.
 */
class IconfontDefinition {

    @SerializedName("font_family")
    var fontFamily: String? = null

    @SerializedName("glyphs")
    var glyphs: List<Glyph>? = null

    @Transient
    private var codeByName: Map<String, Int> = emptyMap()

    @Transient
    private var codes: Set<Int> = emptySet()

    class Glyph {
        @SerializedName("font_class")
        var fontClass: String? = null

        @SerializedName("unicode_decimal")
        var unicodeDecimal: Int = 0
    }

    fun buildGlyphsSet() {
        val all = glyphs.orEmpty()
        codeByName = all.filter { null != it.fontClass }.associate { it.fontClass!! to it.unicodeDecimal }
        codes = all.map { it.unicodeDecimal }.toSet()
    }

    fun getCode(name: String): Int? = codeByName[name]

    fun contains(unicode: Int): Boolean = unicode in codes

    fun getNames(): Set<String> = codeByName.keys
}
