/*
 * Builds rounded-rectangle backgrounds for mini-program items. One uses a fixed skin line color
 * and the other uses a MiniProgramStyle's colors.
 */
package com.selnotro.atwork.modules.app.component

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.extension.getDp2px
import com.selnotro.atwork.modules.app.model.MiniProgramStyle
import com.w6s.ctxApp

object MiniProgramDrawable {

    /**
     * The radius here is 15 raw pixels and there is no border.
     */
    fun getDefaultDrawable(): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ColorStateList.valueOf(ContextCompat.getColor(ctxApp, R.color.skin_common_line_background)))
            cornerRadius = 15f
        }
    }

    /**
     * The colors come from the style strings, and Color.parseColor throws IllegalArgumentException
     * on a string it cannot parse.
     */
    fun getStyleDrawable(style: MiniProgramStyle): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ColorStateList.valueOf(Color.parseColor(style.backgroundColor)))
            // The radius and the one-unit border width are converted from dp, so they scale with
            // screen density.
            cornerRadius = 15.getDp2px().toFloat()
            setStroke(1.getDp2px(), ColorStateList.valueOf(Color.parseColor(style.borderColor)))
        }
    }
}
