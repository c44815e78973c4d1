package com.velbevan.workplus.skin.theme.core.skin

import android.content.Context
import com.velbevan.workplus.skin.theme.core.skin.support.inflater.ISkinAppCompatViewInflaterRegister

/**
 * Applies the current skin to the app's views: sets up the view inflaters at start and asks the
 * views to repaint when the skin changes.
 */
interface ISkinCoreHandler {
    fun init(context: Context)

    fun notifyUpdateSkin()

    fun getSkinAppCompatViewInflaterRegisters(): HashSet<ISkinAppCompatViewInflaterRegister>

    fun clear()
}
