package com.velbevan.workplus.skin.theme.core.skin.loader

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.velbevan.workplus.skin.theme.SkinThemeManager
import com.velbevan.workplus.ui.iconfont.component.IconfontHandler
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import java.io.File

/**
 * Loads the current skin over the app's resources: a color resource named "skin_<key>" takes the
 * skin's color <key>, an image the skin ships (img/<name>.png) replaces the drawable of that
 * name, and icon names become icon font drawables in their skin color.
 */
class SkinThemeLoader : ISkinThemeLoadStrategy {

    override fun getType(): Int = TYPE

    override fun loadSkinInBackground(context: Context, skinName: String): String = skinName

    override fun getColor(context: Context, skinName: String, resId: Int): Int? {
        val name = runCatching { context.resources.getResourceEntryName(resId) }.getOrNull() ?: return null
        if (!name.startsWith(SKIN_PREFIX)) return null
        val color = SkinThemeManager.getCurrentSkinThemeColor()?.get(name.removePrefix(SKIN_PREFIX)) ?: return null
        return runCatching { Color.parseColor(color) }.getOrNull()
    }

    override fun getDrawable(context: Context, skinName: String, resId: Int): Drawable? = getSkinThemeImageDrawable(context, resId)

    override fun getSkinThemeImageDrawable(context: Context, resId: Int): Drawable? {
        val name = runCatching { context.resources.getResourceEntryName(resId) }.getOrNull() ?: return null
        return getSkinThemeImageDrawable(name)
    }

    override fun getSkinThemeImageDrawable(resourceName: String): Drawable? {
        val dir = SkinThemeManager.getCurrentSkinThemeImgDataPath() ?: return null
        val file = File(dir, "$resourceName.png")
        if (!file.exists()) return null
        return BitmapFactory.decodeFile(file.path)?.let { BitmapDrawable(null, it) }
    }

    override fun getIconfontDrawable(context: Context, icon: String): IconicsDrawable? {
        val iicon = IconfontHandler.getIcon(icon)
        if (' ' == iicon.character) return null
        return IconicsDrawable(context, iicon).apply {
            SkinThemeManager.getSkinIconfontCoreHandler().getIconfontColor(context, icon)?.let { colorInt = it }
            SkinThemeManager.getSkinIconfontCoreHandler().getIconfontFallbackNowTypeface(iicon.character.code)?.let { typeface = it }
        }
    }

    override fun getAppFont(): Typeface? = SkinThemeManager.getFontCoreHandler().getAppFontTypeface()

    private companion object {
        const val TYPE = 2147483645
        const val SKIN_PREFIX = "skin_"
    }
}
