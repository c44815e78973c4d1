package com.velbevan.ktx.drawable

import android.graphics.drawable.GradientDrawable

/**
 * Rounds each corner on its own, clockwise from the top left.
 */
fun GradientDrawable.setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
    cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
}
