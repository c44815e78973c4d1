/*
 * Top-level color helpers exposed to Java as ColorUtil: random opaque colors, their hex form, a
 * darkness test and alpha scaling.
 */
@file:JvmName("ColorUtil")

package com.selnotro.atwork.infrastructure.utils

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlin.random.Random

/**
 * 获取随机色
 */
fun random(): Int {
    return Color.argb(255, Random.nextInt(256), Random.nextInt(256), Random.nextInt(256))
}

/**
 * 获取随机色
 */
fun randomStr(): String {
    val random = random()
    // Masking drops the alpha byte, so opaque 0xFF123456 becomes "#123456".
    return String.format("#%06X", 0xFFFFFF and random)
}

/**
 * 判断颜色是否是深色
 */
fun isDarkColor(colorInt: Int): Boolean {
    val darkness = ColorUtils.calculateLuminance(colorInt)

    // Luminance runs from 0 to 1, and anything below 0.5 counts as dark.
    return darkness < 0.5
}

/**
 * 更改透明色
 */
fun changeAlpha(color: Int, fraction: Float): Int {
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)
    var alpha = Color.alpha(color).toFloat()

    // Alpha is scaled, not replaced: alpha 200 with fraction 0.5 gives 100, and toInt truncates
    // any remainder.
    alpha *= fraction
    return Color.argb(alpha.toInt(), red, green, blue)
}
