/*
 * Clips an ImageView to a rounded rectangle whose four corners can each have their own radius. The
 * radii are read once from XML attributes at construction. onDraw then builds a clip path from
 * them before the image is drawn. A radius of zero leaves that corner square.
 */
package com.selnotro.atwork.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ImageView
import com.selnotro.atwork.R
import kotlin.math.max

open class CustomRoundImageView constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr : Int) :  ImageView(context, attributeSet, defStyleAttr) {

    private var radius :Int = 0

    private var leftTopRadius :Int = 0

    private var rightTopRadius :Int = 0

    private var leftBottomRadius :Int = 0

    private var rightBottomRadius :Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    init {
        // Each radius is read as a pixel offset and is 0 when its attribute is absent.
        val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.RoundImageViewV2)

        radius = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.RoundImageViewV2_roundedImageRadiusV2, 0);

        leftTopRadius = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.RoundImageViewV2_roundedImageTopLeftRadiusV2, 0);
        rightTopRadius = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.RoundImageViewV2_roundedImageTopRightRadiusV2, 0);
        leftBottomRadius = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.RoundImageViewV2_roundedImageBottomLeftRadiusV2, 0);
        rightBottomRadius = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.RoundImageViewV2_roundedImageBottomRightRadiusV2, 0);
        obtainStyledAttributes.recycle()

        val radiusInit = radius

        // a general radius fills in every corner that has no own radius
        if (radiusInit!= 0) {
            leftTopRadius.let {
                if (it == 0) {
                    leftTopRadius = radiusInit
                }
            }
            rightTopRadius.let {
                if (it == 0) {
                    rightTopRadius = radiusInit
                }
            }
            leftBottomRadius.let {
                if (it == 0) {
                    leftBottomRadius = radiusInit
                }
            }
            rightBottomRadius.let {
                if (it == 0) {
                    rightBottomRadius = radiusInit
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        //确定圆角的弧度
        val ltr = leftTopRadius
        val rtr = rightTopRadius
        val lbr = leftBottomRadius
        val rbr = rightBottomRadius

        // hr is the width that the corners take up on the top or bottom edge, whichever needs
        // more. With left radii 10 and 20 and right radii 5 and 15, hr is 20 + 15 = 35. vr does
        // the same for the height.
        val hr = max(ltr, lbr) + max(rtr, rbr)
        val vr = max(ltr, rtr) + max(lbr, rbr)
        // The clip applies only when the view is strictly larger than these sums, so curves never
        // overlap. Otherwise the image is drawn unclipped.
        if (width > hr && height > vr) {
            var path = Path()
            path.run {
                // The path runs clockwise. Each corner is a quadratic curve with the view's corner
                // as its control point.
                moveTo(ltr.toFloat(), 0F)
                lineTo(width.toFloat() - rtr, 0F)
                quadTo(width.toFloat(), 0F, width.toFloat(), rtr.toFloat())//右上角
                lineTo(width.toFloat(), height.toFloat() - rbr)
                quadTo(width.toFloat(), height.toFloat(), width.toFloat() - rbr, height.toFloat())//右下角
                lineTo(lbr.toFloat(), height.toFloat())
                quadTo(0F, height.toFloat(), 0F, height.toFloat() - lbr)//左下角
                lineTo(0F, ltr.toFloat())
                quadTo(0F, 0F, ltr.toFloat(), 0f)//左上角
            }
            canvas.clipPath(path)
        }
        // super.onDraw runs after clipPath, so the image is drawn only inside the path.
        super.onDraw(canvas)
    }
}
