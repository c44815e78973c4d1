/*
 * Adds a DoraemonKit debug-panel entry that, when tapped, tells SkinThemeManager to switch the
 * current skin to its dark theme.
 */
package com.selnotro.atwork.modules.test.doraemonkit

import android.content.Context
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.velbevan.workplus.skin.theme.SkinThemeManager
import com.selnotro.atwork.R

class SkinThemeDarkKit : AbstractKit() {
    override val icon: Int
        get() = R.mipmap.icon_dark_mode

    override val name: Int
        get() = R.string.dark_mode

    /**
     * Left empty, so this kit does no work when the app starts.
     */
    override fun onAppInit(context: Context?) {

    }

    override fun onClick(context: Context?) {
        SkinThemeManager.changeCurrentDarkSkinTheme()
    }
}
