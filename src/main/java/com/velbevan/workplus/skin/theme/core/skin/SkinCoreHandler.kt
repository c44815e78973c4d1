/*
 * Configures the skin-support library once at startup and refreshes skin-dependent globals
 * whenever the skin changes. init keeps the application context, registers the skin loader
 * strategy and a chain of view inflaters, then loads a skin. The custom font inflater receives the
 * same register set that getSkinAppCompatViewInflaterRegisters returns. notifyUpdateSkin first
 * pushes current skin colors and the app font into static holders, then has the library repaint
 * its views on the main thread.
 */
package com.velbevan.workplus.skin.theme.core.skin

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.velbevan.workplus.skin.theme.R
import com.velbevan.workplus.skin.theme.core.skin.loader.SkinThemeLoader
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.skin.theme.core.skin.support.inflater.FontSkinAppCompatViewInflater
import com.velbevan.workplus.skin.theme.core.skin.support.inflater.ISkinAppCompatViewInflaterRegister
import com.velbevan.workplus.ui.component.statusbar.WorkplusStatusBarHelper
import com.w6s.emoji.EmojiLayout
import skin.support.SkinCompatManager
import skin.support.app.SkinAppCompatViewInflater
import skin.support.app.SkinCardViewInflater
import skin.support.constraint.app.SkinConstraintViewInflater
import skin.support.design.app.SkinMaterialViewInflater

class SkinCoreHandler: ISkinCoreHandler{

    /**
     * The font inflater in init and getSkinAppCompatViewInflaterRegisters both use this same set
     * instance.
     */
    private val skinAppCompatViewInflaterRegisters = hashSetOf<ISkinAppCompatViewInflaterRegister>()

    /**
     * Set only by init, so calling notifyUpdateSkin before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    override fun init(context: Context) {
        // Keeps the application context rather than the caller's, and the cast throws
        // ClassCastException if that context is not an Application.
        this.context = context.applicationContext as Application

        // The font inflater is added ahead of the stock inflaters from the library.
        SkinCompatManager.withoutActivity(this.context as Application)
            .addStrategy(SkinThemeLoader())
            .addInflater(FontSkinAppCompatViewInflater(skinAppCompatViewInflaterRegisters))
            .addInflater(SkinAppCompatViewInflater())
            .addInflater(SkinMaterialViewInflater())
            .addInflater(SkinConstraintViewInflater())
            .addInflater(SkinCardViewInflater())
            .loadSkin("", 2147483645)
    }

    override fun notifyUpdateSkin() {

        // Static colors are updated before the library repaint below, so views restyled in that
        // pass read the new values.
        WorkplusStatusBarHelper.titleBackgroundColor = SkinThemeResource.getColor(context, R.color.skin_title_background)

        EmojiLayout.setTabPressColor(SkinThemeResource.getColor(context, R.color.skin_surface_background2_normal))
        EmojiLayout.setTabNormalColor(SkinThemeResource.getColor(context, R.color.skin_surface_background1_normal))
        EmojiLayout.setTypeface(SkinThemeResource.getAppFont())

        // Posting to the main looper lets callers on any thread trigger the repaint, but the
        // repaint runs after this method returns.
        val uiHandler = Handler(Looper.getMainLooper())
        val skinCompatManager = SkinCompatManager.getInstance()
        uiHandler.post {
            skinCompatManager.notifyUpdateSkin()
        }

    }

    override fun getSkinAppCompatViewInflaterRegisters(): HashSet<ISkinAppCompatViewInflaterRegister> {
        return skinAppCompatViewInflaterRegisters
    }

    override fun clear() {

    }
}
