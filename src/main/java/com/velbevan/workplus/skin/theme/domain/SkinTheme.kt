package com.velbevan.workplus.skin.theme.domain

import com.selnotro.atwork.infrastructure.model.skinTheme.ISkinThemeData
import com.selnotro.atwork.infrastructure.model.skinTheme.SkinThemeRemoteDataItem
import com.google.gson.annotations.SerializedName

/**
 * A skin as its theme.json (or dark_theme.json) describes it: name and version, the color map
 * (color key to color text), and the font and icon font files it ships. A skin downloaded from
 * the server also carries the remote item it came from, which decides where its files are.
 */
class SkinTheme : ISkinThemeData {

    @SerializedName("theme")
    var theme: String? = null

    @SerializedName("version")
    var version: Int = 0

    @SerializedName("color")
    var colorData: HashMap<String, String>? = null

    @SerializedName("dark")
    var dark: Dark? = null

    @SerializedName("font")
    var font: Font? = null

    @SerializedName("icon_font")
    var iconFont: IconFont? = null

    @Transient
    var isDarkTheme: Boolean = false

    @Transient
    var remoteData: SkinThemeRemoteDataItem? = null

    /**
     * The name a theme switch is keyed by: the theme, marked when it is the dark variant.
     */
    val displayTheme: String
        get() = if (isDarkTheme) "${theme}_dark" else theme.orEmpty()

    override val localPathInfix: String
        get() = remoteData?.localPathInfix ?: "inner/${theme}/${version}/"

    class Dark {
        @SerializedName("enable")
        var enable: Boolean = false
    }

    class FontResource {
        @SerializedName("resource")
        var resource: String? = null

        @SerializedName("definition")
        var definition: String? = null
    }

    class Font {
        @SerializedName("regular")
        var regularResource: FontResource? = null
    }

    class IconFont {
        @SerializedName("native")
        var nativeSkinFontResource: FontResource? = null
    }

    fun needAppSkinFont(): Boolean = !font?.regularResource?.resource.isNullOrEmpty()

    fun needNativeIconFont(): Boolean = !iconFont?.nativeSkinFontResource?.resource.isNullOrEmpty()

    fun needNativeIconFontDefinition(): Boolean = !iconFont?.nativeSkinFontResource?.definition.isNullOrEmpty()
}
