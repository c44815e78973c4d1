/*
 * Adds a DoraemonKit debug-panel entry that, when tapped, tells SkinThemeManager to recolour the
 * current skin theme with a random colour.
 */
package com.selnotro.atwork.modules.test.doraemonkit

import android.content.Context
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.velbevan.workplus.skin.theme.SkinThemeManager
import com.selnotro.atwork.R

class SkinThemeRandomKit : AbstractKit() {
    override val icon: Int
        get() = R.mipmap.icon_random_mode

    override val name: Int
        get() = R.string.random_mode

    /**
     * Left empty, so this kit does no work when the app starts.
     */
    override fun onAppInit(context: Context?) {

    }

    override fun onClick(context: Context?) {
        SkinThemeManager.changeCurrentSkinThemeColorRandom()
    }
}
