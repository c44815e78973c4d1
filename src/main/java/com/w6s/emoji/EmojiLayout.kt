package com.w6s.emoji

import android.graphics.Color
import android.graphics.Typeface

/**
 * The look of the emoji panel's tab bar, which the skin sets when it changes: the colors of the
 * pressed and the other tabs, and the font of the tab labels.
 */
object EmojiLayout {

    var tabPressColor: Int = Color.LTGRAY
        private set

    var tabNormalColor: Int = Color.WHITE
        private set

    var typeface: Typeface? = null
        private set

    @JvmStatic
    fun setTabPressColor(color: Int) {
        tabPressColor = color
    }

    @JvmStatic
    fun setTabNormalColor(color: Int) {
        tabNormalColor = color
    }

    @JvmStatic
    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }
}
