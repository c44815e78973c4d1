/*
 * Defines the skin theme system's surface. It exposes handlers for skin, web, font and iconfont
 * work, and reports the active theme's colors, version, dark state, image path, iconfont
 * definition and typeface. It also offers calls to initialize with a Context, reload, set the root
 * path, switch, randomize, revert or darken the theme, and check for updates locally or by
 * organization code.
 */
package com.velbevan.workplus.skin.theme;

import android.content.Context;
import android.graphics.Typeface;

import com.velbevan.workplus.skin.theme.core.font.ISkinFontCoreHandler;
import com.velbevan.workplus.skin.theme.core.iconfont.ISkinIconfontCoreHandler;
import com.velbevan.workplus.skin.theme.core.skin.ISkinCoreHandler;
import com.velbevan.workplus.skin.theme.domain.SkinTheme;
import com.velbevan.workplus.skin.theme.domain.iconfont.IconfontDefinition;
import com.velbevan.workplus.skin.theme.web.ISkinThemeWebHandler;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public interface ISkinThemeManager {

    ISkinCoreHandler getSkinCoreHandler();

    ISkinThemeWebHandler getSkinThemeWebHandler();

    ISkinFontCoreHandler getFontCoreHandler();

    ISkinIconfontCoreHandler getSkinIconfontCoreHandler();

    /**
     * Nullable, so callers must handle the case where no theme is active.
     */
    SkinTheme getCurrentSkinTheme();

    boolean isCurrentDarkSkinTheme();

    HashMap<String, String> getCurrentSkinThemeColor();

    int getCurrentSkinThemeVersion();

    boolean isInitialized();

    String getCurrentSkinThemeImgDataPath();

    IconfontDefinition getAppUiIcfDefinition();

    Typeface getAppUiTypeFace();

    void init(Context context);

    String getCurrentSkinPathAndCheckData();

    void reloadSync();

    void reload();

    void setSkinRootPath(String rootPath);

    /**
     * The theme comes as a lambda paired with a digest, so an implementation can put off building
     * the SkinTheme until it decides to use it.
     */
    void changeCurrentSkinTheme(String digest, Function0<SkinTheme> skinThemeProvider);

    void changeCurrentSkinThemeColorRandom();

    void revertCurrentSkinTheme();

    void changeCurrentDarkSkinTheme();

    void checkUpdateSkinTheme(String orgCode);

    boolean checkLocal();

    void checkSwitchSkinThemeAndUpdate(String orgCode);

    void checkSkinThemeAndUpdate();

}
