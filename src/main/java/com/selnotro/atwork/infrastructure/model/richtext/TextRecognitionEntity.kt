/*
 * One piece of text recognized in a picture: the text, how sure the recognizer is, and the box it
 * was found in. The user picks pieces to copy, so each carries whether it is selected.
 */
package com.selnotro.atwork.infrastructure.model.richtext

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TextRecognitionEntity(
    val probability: Double,
    val text: String,
    val rectangles: TextRectangles,
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * Where the text is in the picture, in pixels, and its rotation in degrees.
     */
    @Parcelize
    class TextRectangles(
        var angle: Int = 0,
        var left: Int = 0,
        var top: Int = 0,
        var width: Int = 0,
        var height: Int = 0
    ) : Parcelable
}
