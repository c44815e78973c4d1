package com.velbevan.workplus.skin.theme.core.skin.loader

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.mikepenz.iconics.IconicsDrawable
import skin.support.SkinCompatManager

/**
 * The skin loading strategy of this app: besides the skin's colors it serves the skin's images,
 * icon font drawables and app font.
 */
interface ISkinThemeLoadStrategy : SkinCompatManager.SkinLoaderStrategy {

    fun getSkinThemeImageDrawable(context: Context, resId: Int): Drawable?

    fun getSkinThemeImageDrawable(resourceName: String): Drawable?

    fun getIconfontDrawable(context: Context, icon: String): IconicsDrawable?

    fun getAppFont(): Typeface?
}
