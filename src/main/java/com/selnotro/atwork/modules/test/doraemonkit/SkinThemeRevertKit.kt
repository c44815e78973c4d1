/*
 * Adds a DoraemonKit debug-panel entry that, when tapped, tells SkinThemeManager to revert the
 * current skin theme it has changed.
 */
package com.selnotro.atwork.modules.test.doraemonkit

import android.content.Context
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.velbevan.workplus.skin.theme.SkinThemeManager
import com.selnotro.atwork.R

class SkinThemeRevertKit : AbstractKit() {
    override val icon: Int
        get() = R.mipmap.icon_revert_mode

    override val name: Int
        get() = R.string.revert_mode

    /**
     * Left empty, so this kit does no work when the app starts.
     */
    override fun onAppInit(context: Context?) {

    }

    override fun onClick(context: Context?) {
        SkinThemeManager.revertCurrentSkinTheme()
    }
}
