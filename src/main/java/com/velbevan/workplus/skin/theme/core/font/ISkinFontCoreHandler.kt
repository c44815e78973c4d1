package com.velbevan.workplus.skin.theme.core.font

import android.content.Context
import android.graphics.Typeface

/**
 * Holds the app text font a skin ships, if any.
 */
interface ISkinFontCoreHandler {
    fun init(context: Context)

    fun setAppFontTypeface(typeface: Typeface?)

    fun getAppFontTypeface(): Typeface?
}
