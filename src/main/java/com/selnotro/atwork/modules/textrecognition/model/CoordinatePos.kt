/*
 * Holds a start and an end coordinate as mutable floats, compared by value.
 */
package com.selnotro.atwork.modules.textrecognition.model

data class CoordinatePos (var startPos: Float, var endPos: Float)
