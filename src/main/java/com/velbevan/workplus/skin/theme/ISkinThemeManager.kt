/*
 * Defines the skin theme system's surface. It exposes handlers for skin, web, font and iconfont
 * work, and reports the active theme's colors, version, dark state, image path, iconfont
 * definition and typeface. It also offers calls to initialize with a Context, reload, set the root
 * path, switch, randomize, revert or darken the theme, and check for updates locally or by
 * organization code.
 */
package com.velbevan.workplus.skin.theme

import android.content.Context
import android.graphics.Typeface

import com.velbevan.workplus.skin.theme.core.font.ISkinFontCoreHandler
import com.velbevan.workplus.skin.theme.core.iconfont.ISkinIconfontCoreHandler
import com.velbevan.workplus.skin.theme.core.skin.ISkinCoreHandler
import com.velbevan.workplus.skin.theme.domain.SkinTheme
import com.velbevan.workplus.skin.theme.domain.iconfont.IconfontDefinition
import com.velbevan.workplus.skin.theme.web.ISkinThemeWebHandler

import java.util.HashMap

interface ISkinThemeManager {

    val skinCoreHandler: ISkinCoreHandler

    val skinThemeWebHandler: ISkinThemeWebHandler

    val fontCoreHandler: ISkinFontCoreHandler

    val skinIconfontCoreHandler: ISkinIconfontCoreHandler

    /**
     * Nullable, so callers must handle the case where no theme is active.
     */
    val currentSkinTheme: SkinTheme?

    val isCurrentDarkSkinTheme: Boolean

    val currentSkinThemeColor: HashMap<String, String>

    val currentSkinThemeVersion: Int

    val isInitialized: Boolean

    val currentSkinThemeImgDataPath: String

    val appUiIcfDefinition: IconfontDefinition

    val appUiTypeFace: Typeface?

    fun init(context: Context)

    fun getCurrentSkinPathAndCheckData(): String

    fun reloadSync()

    fun reload()

    fun setSkinRootPath(rootPath: String)

    /**
     * The theme comes as a lambda paired with a digest, so an implementation can put off building
     * the SkinTheme until it decides to use it.
     */
    fun changeCurrentSkinTheme(digest: String, skinThemeProvider: () -> SkinTheme)

    fun changeCurrentSkinThemeColorRandom()

    fun revertCurrentSkinTheme()

    fun changeCurrentDarkSkinTheme()

    fun checkUpdateSkinTheme(orgCode: String)

    fun checkLocal(): Boolean

    fun checkSwitchSkinThemeAndUpdate(orgCode: String)

    fun checkSkinThemeAndUpdate()

}
