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

    /** Tints the icon with the colour. */
    fun setColor(color: Int) = setColorFilter(color)

    fun setIcon(resId: Int) = setImageResource(resId)

    /** Sizes the view to the icon's width and height, in dp. */
    fun setIconSize(widthDp: Int, heightDp: Int) {
        val density = resources.displayMetrics.density
        val params = layoutParams ?: android.view.ViewGroup.LayoutParams(0, 0)
        params.width = (widthDp * density + 0.5f).toInt()
        params.height = (heightDp * density + 0.5f).toInt()
        layoutParams = params
    }
}
