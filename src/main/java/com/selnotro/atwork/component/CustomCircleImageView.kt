/*
 * An ImageView clipped to the largest circle that fits in it.
 */
package com.selnotro.atwork.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CustomCircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    /**
     * The path is reused across draws to avoid allocating one per frame.
     */
    private val clipPath = Path()

    override fun onDraw(canvas: Canvas) {
        clipPath.reset()
        // The path is rebuilt on each draw so it follows size changes. The radius is half the
        // smaller side: a 200×100 view gets a circle of radius 50 centred at (100, 50).
        clipPath.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        // Saving and restoring the canvas keeps the clip from reaching anything drawn after this
        // view.
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
    }
}
