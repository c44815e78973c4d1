/*
 * A picture shown full screen that can be zoomed and panned. The picture first fits the view
 * (base zoom); zooming scales it between mMinZoom and mMaxZoom around a point, panning moves it,
 * and center keeps it from leaving gaps at its edges. The owner either drives it from its own
 * gesture detectors (the picture viewer) or lets it handle pinch, double tap and tap itself
 * (setScaleGesture).
 */
package com.selnotro.atwork.modules.image.component

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

open class ItemEnlargeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    /**
     * The picture shown.
     */
    class RotateBitmap(var bitmap: Bitmap?)

    fun interface OnTagListener {
        fun onTag(): Boolean
    }

    @JvmField
    val mBitmapDisplayed = RotateBitmap(null)

    @JvmField
    var mMinZoom = 1f

    @JvmField
    var mMaxZoom = 3f

    /**
     * The scale at which the picture fits the view; below 1 when the picture is larger than it.
     */
    @JvmField
    var mBaseZoom = 1f

    private val baseMatrix = Matrix()
    private val suppMatrix = Matrix()
    private val displayMatrix = Matrix()
    private val values = FloatArray(9)

    private var scaleDetector: ScaleGestureDetector? = null
    private var gestureDetector: GestureDetector? = null
    private var onTagListener: OnTagListener? = null

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        mBitmapDisplayed.bitmap = bm
        suppMatrix.reset()
        setupBase()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            setupBase()
        }
    }

    /**
     * Fits the picture into the view, centred.
     */
    private fun setupBase() {
        val bitmap = mBitmapDisplayed.bitmap
        if (null == bitmap || width <= 0 || height <= 0) {
            return
        }
        val fit = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        mBaseZoom = fit
        baseMatrix.reset()
        baseMatrix.postScale(fit, fit)
        baseMatrix.postTranslate((width - bitmap.width * fit) / 2f, (height - bitmap.height * fit) / 2f)
        imageMatrix = getImageViewMatrix()
    }

    fun getImageViewMatrix(): Matrix {
        displayMatrix.set(baseMatrix)
        displayMatrix.postConcat(suppMatrix)
        return displayMatrix
    }

    /**
     * The zoom over the fitted picture.
     */
    fun getScale(): Float {
        suppMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    fun zoomTo(scale: Float) {
        zoomTo(scale, width / 2f, height / 2f)
    }

    private fun zoomTo(scale: Float, centerX: Float, centerY: Float) {
        val target = scale.coerceIn(mMinZoom, mMaxZoom)
        val delta = target / getScale()
        suppMatrix.postScale(delta, delta, centerX, centerY)
        imageMatrix = getImageViewMatrix()
        center(true, true)
    }

    /**
     * Zooms so the point tapped stays under the finger.
     */
    fun zoomToPoint(scale: Float, pointX: Float, pointY: Float) {
        zoomTo(scale, pointX, pointY)
    }

    /**
     * Zooms to scale around a point, past the limits and without re-centring (during a pinch).
     */
    fun zoomToNoCenter(scale: Float, centerX: Float, centerY: Float) {
        val delta = scale / getScale()
        suppMatrix.postScale(delta, delta, centerX, centerY)
        imageMatrix = getImageViewMatrix()
    }

    fun zoomToNoCenterValue(scale: Float, centerX: Float, centerY: Float) {
        zoomToNoCenter(scale, centerX, centerY)
    }

    /**
     * Animates a pinch that went past a limit back: the picture scales by to / from around the
     * point.
     */
    fun zoomToNoCenterWithAni(from: Float, to: Float, centerX: Float, centerY: Float) {
        var previous = from
        ValueAnimator.ofFloat(from, to).apply {
            duration = 200
            addUpdateListener {
                val value = it.animatedValue as Float
                val delta = value / previous
                previous = value
                suppMatrix.postScale(delta, delta, centerX, centerY)
                imageMatrix = getImageViewMatrix()
            }
            start()
        }
    }

    fun panBy(dx: Float, dy: Float) {
        suppMatrix.postTranslate(dx, dy)
        imageMatrix = getImageViewMatrix()
    }

    /**
     * Keeps the picture centred along an axis where it is smaller than the view, and its edges at
     * the view's edges where it is larger.
     */
    fun center(horizontal: Boolean, vertical: Boolean) {
        val bitmap = mBitmapDisplayed.bitmap ?: return
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        getImageViewMatrix().mapRect(rect)
        var deltaX = 0f
        var deltaY = 0f
        if (vertical) {
            deltaY = when {
                rect.height() < height -> (height - rect.height()) / 2f - rect.top
                rect.top > 0 -> -rect.top
                rect.bottom < height -> height - rect.bottom
                else -> 0f
            }
        }
        if (horizontal) {
            deltaX = when {
                rect.width() < width -> (width - rect.width()) / 2f - rect.left
                rect.left > 0 -> -rect.left
                rect.right < width -> width - rect.right
                else -> 0f
            }
        }
        panBy(deltaX, deltaY)
    }

    /**
     * Lets the picture handle pinch, double tap and drag itself.
     */
    fun setScaleGesture() {
        scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector, focusX: Float, focusY: Float): Boolean {
                zoomToNoCenter((getScale() * detector.scaleFactor).coerceIn(mMinZoom / 2f, mMaxZoom * 2f), focusX, focusY)
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                zoomTo(getScale())
            }
        })
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                panBy(-distanceX, -distanceY)
                center(true, true)
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (getScale() > (mMinZoom + mMaxZoom) / 2f) zoomTo(mMinZoom) else zoomToPoint(mMaxZoom, e.x, e.y)
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean = onTagListener?.onTag() ?: false
        })
    }

    fun setOnTagListener(listener: OnTagListener?) {
        onTagListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val gestures = gestureDetector ?: return super.onTouchEvent(event)
        scaleDetector?.onTouchEvent(event)
        if (true != scaleDetector?.isInProgress) {
            gestures.onTouchEvent(event)
        }
        return true
    }
}
