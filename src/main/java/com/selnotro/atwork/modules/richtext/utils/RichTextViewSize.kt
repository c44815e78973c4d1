package com.selnotro.atwork.modules.richtext.utils

import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.w6s.ctxApp

/*
 * Widths that rich text content is laid out in. In a chat bubble the content may take the screen
 * width less the two avatar columns and the bubble's padding (the same 130dp the chat rows leave
 * around a bubble); outside chat it takes the whole screen width.
 */

private const val CHAT_BUBBLE_SIDE_DP = 130f

/** Widest a rich text view (text or image) may be inside a chat bubble, in pixels. */
fun getMaxShowViewWidth(): Float {
    val width = ScreenUtils.getScreenWidth(ctxApp) - DensityUtil.dip2px(CHAT_BUBBLE_SIDE_DP).toFloat()
    return if (0 < width) width else ScreenUtils.getScreenWidth(ctxApp).toFloat()
}

/** [getMaxShowViewWidth] as whole pixels, for view max widths. */
val maxShowViewWidth: Int
    @JvmName("maxShowViewWidthPx")
    get() = getMaxShowViewWidth().toInt()

/** The screen width in pixels, the limit for rich text shown outside chat. */
val screenWidth: Int
    get() = ScreenUtils.getScreenWidth(ctxApp)
