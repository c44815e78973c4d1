package com.velbevan.workplus.ui.iconfont.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image view that shows the app's icons (iconfont drawables or plain images) in title bars,
 * toolbars and lists; callers tint it with setColorFilter.
 */
open class W6sIconicImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Tints the icon with the given colour.
     */
    fun setColor(color: Int) {
        setColorFilter(color)
    }
}
