/*
 * The height of the chat input's function area (emoji, "more" panel, voice): the keyboard's own
 * height once it is known and plausible, so switching between keyboard and panel does not move the
 * chat; else a default.
 */
package com.selnotro.atwork.modules.chat.util

import com.selnotro.atwork.infrastructure.utils.DensityUtil

object KeyboardHeightHelper {

    private const val DEFAULT_HEIGHT_DP = 260f
    private const val MIN_HEIGHT_DP = 180f

    @JvmStatic
    fun getFunctionAreaShowHeight(keyboardHeight: Int): Int {
        return if (keyboardHeight >= DensityUtil.dip2px(MIN_HEIGHT_DP)) keyboardHeight else DensityUtil.dip2px(DEFAULT_HEIGHT_DP)
    }
}
