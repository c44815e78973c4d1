package com.w6s.emoji

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The emoji panel. The look of its tab bar is shared by every panel and set by the skin when it
 * changes: the colors of the pressed and the other tabs, and the font of the tab labels.
 */
class EmojiLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {

        var tabPressColor: Int = Color.LTGRAY
            private set

        var tabNormalColor: Int = Color.WHITE
            private set

        var tabTypeface: Typeface? = null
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
            tabTypeface = typeface
        }
    }
}
