/*
 * setWaterMark draws the text lines once onto a small tile bitmap and makes that tile the view's
 * background, repeated in both directions. The setLoginUserWatermark overloads fill a
 * DrawWaterMark from the login user's name and account, pass -1 for each value left at its
 * default, and end in setWaterMark.
 */
package com.selnotro.watermark.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.View
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo

/**
 * Covers a view with a repeated, slanted text watermark, by default the logged-in user's name
 * and account, so screenshots show who took them.
 */
object WaterMarkUtil {

    private const val DEFAULT_TEXT_SIZE_SP = 14f
    private const val DEFAULT_ROTATION = -20f
    private const val DEFAULT_ALPHA = 0.2

    @JvmStatic
    fun setWaterMark(context: Context, view: View?, drawWaterMark: DrawWaterMark) {
        view ?: return
        // Null and empty lines are dropped. If none is left, the view is not changed.
        val lines = listOfNotNull(drawWaterMark.name, drawWaterMark.username, drawWaterMark.extra).filter { it.isNotEmpty() }
        if (lines.isEmpty()) return
        // A positive textSize is taken as pixels. Otherwise 14sp is converted: at density 2 and
        // font scale 1, that gives 28px.
        val textSize = if (0 < drawWaterMark.textSize) drawWaterMark.textSize.toFloat() else
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP, context.resources.displayMetrics)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.textSize = textSize
            color = if (-1 != drawWaterMark.textColor) drawWaterMark.textColor else Color.GRAY
            // Alpha is set after color, because setting color also replaces the paint's alpha. 0.2
            // becomes 51 of 255.
            alpha = (255 * (if (0 < drawWaterMark.alpha) drawWaterMark.alpha else DEFAULT_ALPHA)).toInt()
        }
        val textWidth = lines.maxOf { paint.measureText(it) }
        // The tile is 1.5 times the widest line and (lines + 3) text heights tall. Two lines, the
        // widest 200px, at 28px give a 300 × 140 tile.
        val tileWidth = (textWidth * 1.5f).toInt().coerceAtLeast(1)
        val tileHeight = (textSize * (lines.size + 3)).toInt().coerceAtLeast(1)
        val tile = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888)
        Canvas(tile).apply {
            if (-1 != drawWaterMark.backgroundColor) drawColor(drawWaterMark.backgroundColor)
            // The canvas is rotated about the tile's centre so the slanted text stays inside the
            // tile. It must happen before drawText to affect the text.
            rotate(if (-1 != drawWaterMark.rotation) drawWaterMark.rotation.toFloat() else DEFAULT_ROTATION, tileWidth / 2f, tileHeight / 2f)
            // Each line is centred by the widest line's width. Line i has its baseline at (i + 2)
            // text heights.
            lines.forEachIndexed { i, line -> drawText(line, (tileWidth - textWidth) / 2f, textSize * (i + 2), paint) }
        }
        view.background = BitmapDrawable(context.resources, tile).apply {
            // REPEAT on both axes fills the whole view with copies of the tile.
            setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }
    }

    @JvmStatic
    fun setLoginUserWatermark(context: Context, view: View?, textSize: Int, textColor: Int, alpha: Float, extra: String?) {
        val basic = LoginUserInfo.getInstance().getLoginUserBasic(context)
        // Background -1 leaves the tile transparent, and rotation -1 uses -20 degrees.
        setWaterMark(context, view, DrawWaterMark(basic.mName, basic.mUsername, textSize, textColor, -1, -1, alpha.toDouble(), extra))
    }

    @JvmStatic
    fun setLoginUserWatermark(context: Context, view: View?, textSize: Int, textColor: Int, extra: String?) {
        setLoginUserWatermark(context, view, textSize, textColor, DEFAULT_ALPHA.toFloat(), extra)
    }

    @JvmStatic
    fun setLoginUserWatermark(context: Context, view: View?, extra: String?) {
        setLoginUserWatermark(context, view, -1, -1, extra)
    }
}
