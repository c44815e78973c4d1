package com.velbevan.workplus.skin.theme.core.font

import android.content.Context
import android.graphics.Typeface

class SkinFontCoreHandler : ISkinFontCoreHandler {

    private var appFontTypeface: Typeface? = null

    override fun init(context: Context) {
    }

    override fun setAppFontTypeface(typeface: Typeface?) {
        appFontTypeface = typeface
    }

    override fun getAppFontTypeface(): Typeface? = appFontTypeface
}
