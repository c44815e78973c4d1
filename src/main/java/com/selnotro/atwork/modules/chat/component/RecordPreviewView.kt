/*
 * The camera preview of the short-video recorder: a surface the camera draws into, kept at the
 * camera's 3:4 (portrait) shape within the space it is given.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

class RecordPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextureView(context, attrs) {

    /** Width over height of the preview; 3:4 for a portrait camera frame. */
    var aspectRatio: Float = 3f / 4f
        set(value) {
            if (0 < value) {
                field = value
                requestLayout()
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (0 == width || 0 == height) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        if (width < height * aspectRatio) {
            setMeasuredDimension(width, (width / aspectRatio).toInt())
        } else {
            setMeasuredDimension((height * aspectRatio).toInt(), height)
        }
    }
}
